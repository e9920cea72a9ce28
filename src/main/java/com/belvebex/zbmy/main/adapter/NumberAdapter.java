/*
 * Supplies a fixed number of rows labelled with their one-based index and has no backing data:
 * getItem returns null and getItemId returns the position.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;

public class NumberAdapter extends BaseAdapter{
    Context context;
    /**
     * Set once in the constructor and returned as the row count; nothing here changes it.
     */
    int count;
	public NumberAdapter(Context context,int count) {
		this.context=context;
		this.count=count;
	}
	@Override
	public int getCount() {
		return count;
	}
	@Override
	public Object getItem(int arg0) {
		return null;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NumberViewHolder holder;
		if(convertView==null){
			holder=new NumberViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.listitem, null);
			holder.textView=(TextView)convertView.findViewById(R.id.textView1);
			convertView.setTag(holder);
		}else{
			holder=(NumberViewHolder) convertView.getTag();
		}
		// The position is shifted to one-based, so position 0 shows "数量 1 " and the last of count
		// rows shows count.
		holder.textView.setText("数量 "+(position+1)+" ");
		return convertView;
	}
	class NumberViewHolder{
		TextView textView;
		ImageView imageView;
	}

}
