/*
 * Shows a four-column grid of menu entries handed in through the "title" and "data" extras, and
 * routes a tap by the entry's type string. A type opens its own screen, a web page, a dial dialog
 * or a notice dialog. Entries of type "menu5" open another ZhengwuHomeAct on their sub-menu, so
 * menus nest to any depth. Every tapped entry is logged before dispatch, and onCreate runs
 * loadArguments, which in turn runs initView and then initData.
 */
package com.belvebex.zbmy.main.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.cdtv.protollib.util.MATool;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.MenuGridAdapter;
import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.model.BmResultStruct;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.dialog.SureSubmitDialog;
import com.ocean.app.BaseApplication;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;
import com.ocean.util.TranTool;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.List;

/*******************************
 *
 * 政务-栏目类导航
 ******************************/
public class ZhengwuHomeAct extends BaseActivity implements AdapterView.OnItemClickListener{
    ImageView headIcon;
    TextView hintText;
    PullToRefreshGridView gridView;
    private List<LeftMenu> menuList;
    private MenuGridAdapter menuAdapter;
    String defaultCatId = AppConstants.contentTypeKeys[0];
    protected String pageTitle = "";
    protected SureSubmitDialog submitDialog = null;
    /**
     * Holds the number shown in the dial dialog; it is stored on the activity, which
     * CallDialogClickListener is constructed with, rather than in a local of onItemClick.
     */
    String dialPhone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhengwu_layout_home);

        // Must follow setContentView, because initView looks up the grid in the layout set there.
        loadArguments();
    }
    //读取传递过来的参数
    private void loadArguments(){
        mContext = this;
        pageTitle = "栏目导航";

        // getExtras() is used without a null check, so this activity must be started with a
        // bundle; if "data" is missing, menuList stays null and the adapter is given no list.
        mLabel = getIntent().getExtras().getString("title");
        menuList = (List<LeftMenu>)getIntent().getExtras().getSerializable("data");
        LogUtils.e("lable=="+mLabel+",dataList=="+menuList);
        initView();
        initData();
    }

    public void initView() {
        // Base views are set up first, and initData reads header from the base class only after
        // this call.
        super.initViews();
        menuAdapter = new MenuGridAdapter(this);
        gridView = (PullToRefreshGridView)findViewById(R.id.pullToRefreshListView);
        gridView.getRefreshableView().setNumColumns(4);
        gridView.setOnItemClickListener(this);
        gridView.setAdapter(menuAdapter);

        if(menuList!=null)
            menuAdapter.setList(menuList);
    }

    public void initData() {
        header.headTitleTv.setText(mLabel);
        header.headLeftTv.setOnClickListener(backClickListener);
    }

    //返回键
    View.OnClickListener backClickListener = new HeadLeftClickListener(this);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LeftMenu menuBean = (LeftMenu)menuAdapter.getItem(position);
        Bundle bundle = new Bundle();

        // An entry that ObjTool reports as null gets no log and no action.
        if(ObjTool.isNotNull(menuBean)){

            //统计
            onClickInfo.setLabel("生活"+menuBean.getName());
            MATool.getInstance().sendActionLog(mContext, menuBean.getName(),"btn_click", JSONArray.toJSONString(onClickInfo));
            // A "menu0" entry at position 0 fails this test and matches no later type, so tapping
            // it only sends the log.
            if("menu0".equals(menuBean.getType()) && position !=0 && ObjTool.isNotNull(menuBean.getValues())){
                bundle.putSerializable("title", menuBean.getName());
                bundle.putSerializable("catId", menuBean.getValues()[0]);

                TranTool.toAct(mContext, NXJRCDActivity.class, bundle);
            }
            else if("menu1".equals(menuBean.getType())){
                if(ObjTool.isNotNull(menuBean.getValues())){
                    bundle.putSerializable("title", menuBean.getName());
                    // putString here and putSerializable in the other branches both store the
                    // String under "catId", so the target can read it the same way either way.
                    bundle.putString("catId", menuBean.getValues()[0]);
                    TranTool.toActClearTop(mContext, NXJPLMActivity.class, bundle);
                }else{
                    AppTool.tsMsg(mContext, "栏目数据有误");
                }
            }
            else if("menu2".equals(menuBean.getType())){

                if(ObjTool.isNotNull(menuBean.getValues())){
                    bundle.putSerializable("title", menuBean.getName());
                    bundle.putSerializable("catId", menuBean.getValues()[0]);
                    TranTool.toAct(mContext, NXZBActivity.class, bundle);
                }else{
                    AppTool.tsMsg(mContext, "栏目数据有误");
                }

            }else if("menu4".equals(menuBean.getType())){ //外链处理

                // With no values nothing happens at all, not even the error toast the other
                // branches show.
                if(ObjTool.isNotNull(menuBean.getValues())){


                    //需要登录时，未登录则跳转到登录页
                    if(menuBean.isNeedlogin()){
                        if(UserSession.isLoggedIn()){
                            openMenuLink(menuBean);
                        }else{
                            TranTool.toAct(mContext,LoginActivity.class);
                        }
                    }else{
                        openMenuLink(menuBean);
                    }

                }

            }else if("menu5".equals(menuBean.getType())){  //目录导航
                LogUtils.e("submenu=="+menuBean.getSub_menu());
                if(ObjTool.isNotNull(menuBean.getSub_menu())){
                    bundle.putSerializable("data", (Serializable)menuBean.getSub_menu());
                    bundle.putSerializable("title", menuBean.getName());
                    // The sub-menu goes in as "data", so the new instance builds its grid from it
                    // through loadArguments, the same path this one took.
                    TranTool.toAct(mContext, ZhengwuHomeAct.class,bundle);
                }else{
                    AppTool.tsMsg(mContext,"栏目数据有误");
                }
            }else if("menu6".equals(menuBean.getType())){
                if(ObjTool.isNotNull(menuBean.getValues())){
                    bundle.putSerializable("catId",menuBean.getValues()[0]);
                    bundle.putSerializable("title",menuBean.getName());
                    TranTool.toAct(mContext,UHActivity.class,bundle);
                }else{
                    AppTool.tsMsg(mContext,"栏目数据有误");
                }
            }else if("menu7".equals(menuBean.getType())){//搜索
                // Both keyword ids are sent only when at least two values exist; otherwise
                // SearchValueActivity gets the title alone.
                if(ObjTool.isNotNull(menuBean.getValues()) && menuBean.getValues().length >= 2){
                    bundle.putString("keyWordCatId", menuBean.getValues()[0]);
                    bundle.putString("keyWordContendId", menuBean.getValues()[1]);
                }
                bundle.putSerializable("title", menuBean.getName());
                TranTool.toAct(mContext, SearchValueActivity.class, bundle);
            }else if("menu20".equals(menuBean.getType())){
                bundle.putSerializable("title", menuBean.getName());
                TranTool.toAct(mContext, NXCZGActivity.class, bundle);
            }else if("menu24".equals(menuBean.getType())){  //拨打电话

                // Needs at least one value, and the first value is the number to dial.
                if(ObjTool.isNotNull(menuBean.getValues()) && menuBean.getValues().length > 0){
                    dialPhone = menuBean.getValues()[0];
                    submitDialog = new SureSubmitDialog(mContext,R.style.MyDialog,dialogListener,menuBean.getName(),
                            "是否拨打"+dialPhone+"?",3);
                    submitDialog.SetListener(dialogListener);
                    submitDialog.show();
                }else{
                    AppTool.tsMsg(mContext, "栏目数据有误");
                }
            }
            else if("menu25".equals(menuBean.getType())){   //地震预警
                TranTool.toAct(mContext, DizhenYujingListAct.class);
            }

            else if("menu30".equals(menuBean.getType())){   //缴水费
                // The three fee types share NXPeopleQueryActivity and differ only in the type
                // constant; the whole menu entry goes along as "menu".
                bundle.putString("type", BmResultStruct.TYPE_WATER);
                bundle.putSerializable("menu", menuBean);
                TranTool.toAct(mContext, NXPeopleQueryActivity.class, bundle);
            }
            else if("menu31".equals(menuBean.getType())){   //缴电费
                bundle.putString("type", BmResultStruct.TYPE_ELEC);
                bundle.putSerializable("menu", menuBean);
                TranTool.toAct(mContext, NXPeopleQueryActivity.class, bundle);
            }
            else if("menu32".equals(menuBean.getType())){   //缴燃气费
                bundle.putString("type", BmResultStruct.TYPE_GAS);
                bundle.putSerializable("menu", menuBean);
                TranTool.toAct(mContext, NXPeopleQueryActivity.class, bundle);
            }

            else if("menu33".equals(menuBean.getType())){
                // The first three values are passed to openPluginOrInstall in order; with fewer
                // than three the error toast shows instead.
                if(ObjTool.isNotNull(menuBean.getValues()) && menuBean.getValues().length >= 3){
                    AppNavigator.openPluginOrInstall(mContext, menuBean.getValues()[0], menuBean.getValues()[1], menuBean.getValues()[2], menuBean.getName());
                }else{
                    AppTool.tsMsg(mContext, "菜单数据有误");
                }
            }
  else if("menu21".equals(menuBean.getType())){

                TranTool.toAct(mContext,TestActivity.class);



            }
            else if("menu100".equals(menuBean.getType())){  //温馨提示

                // The notice dialog uses a custom inflated view set with zero padding, shows the
                // entry's type_value as its message, and gives both buttons listeners that hold
                // this dialog.
                final AlertDialog dialog = new AlertDialog.Builder(this).create();
                final View dialogView = View.inflate(this, R.layout.dialog_exchange_sure_submit, null);
                dialog.setView(dialogView, 0, 0, 0, 0);

                TextView title = (TextView) dialogView.findViewById(R.id.title);
                TextView message = (TextView) dialogView.findViewById(R.id.message);
                Button sure = (Button) dialogView.findViewById(R.id.button_ok);
                Button cancel = (Button) dialogView.findViewById(R.id.button_cancle);

                title.setText("温馨提示");
                message.setText(menuBean.getType_value());

                sure.setOnClickListener(new ZhengwuDialogDismissListener(this,dialog));
                cancel.setOnClickListener(new ZhengwuDialogCancelListener(this,dialog));

                dialog.show();

            }
        }

    }

    //外链处理
    private void openMenuLink(LeftMenu menu){


        // Expects getValues() to be non-null with at least one element, though callers check only
        // non-null. The first test wins: a link containing ApiConfig.bbsUrl (both trimmed) gets
        // the forum parameters even when needauth is false.
        if(menu.getValues()[0].trim().contains(ApiConfig.bbsUrl.trim())){//论坛需单独处理

            // Example: for value X and auth code "a b", the link becomes
            // X?authcode=a+b&ua=<encoded agent>&from=android; with no auth code it is just X
            // followed by "?".
            String link = menu.getValues()[0]+"?";
            if(ObjTool.isNotNull(UserSession.getOpAuth())){
                link+="authcode="+ URLEncoder.encode(UserSession.getOpAuth())
                        + "&ua="+URLEncoder.encode(BaseApplication.USER_AGENT)+"&from=android";
            }
            AppNavigator.openWebPage(mContext, link,menu.getName(),null);
        }
        else if(menu.isNeedauth()){
            // Works like the forum case but without the from=android parameter.
            String link = menu.getValues()[0]+"?";
            if(ObjTool.isNotNull(UserSession.getOpAuth())){
                link+="authcode="+URLEncoder.encode(UserSession.getOpAuth())
                        + "&ua="+URLEncoder.encode(BaseApplication.USER_AGENT);
            }
            AppNavigator.openWebPage(mContext, link,menu.getName(),null);
        }else {
            // Entries needing neither treatment open their first value unchanged.
            AppNavigator.openWebPage(mContext, menu.getValues()[0],menu.getName(),null);
        }
    }


    //拨打电话对话框
    SureSubmitDialog.MySWOnclickListener dialogListener = new CallDialogClickListener(this);

}
