/*
 * Finishes the owning HOFActivity on any click of the view it is set on.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

class HofCloseListener implements View.OnClickListener{
  
  final HOFActivity owner;
  
  HofCloseListener (HOFActivity act){
    owner = act;
  }
  
  
  @Override
  public void onClick(View v) {
    
    owner.finish();
    
  }
}
