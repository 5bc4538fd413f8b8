/*
 * Binds BankFragment's view fields in Butter Knife's Unbinder form. The constructor looks up each
 * id in the inflated root and casts the view to the field's type. unbind clears the fields once.
 * findRequiredViewAsType throws when an id is missing or holds a different view type, naming the
 * quoted field in the message.
 */
package com.galdatro.driverexam.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galdatro.driverexam.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BankFragment_ViewBinding implements Unbinder {
	public BankFragment target;
	
	public BankFragment_ViewBinding(BankFragment target, View source) {
		this.target = target;
		
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
		target.rbCar = Utils.findRequiredViewAsType(source, R.id.rb_car, "field 'rbCar'", RadioButton.class);
		target.rbTruck = Utils.findRequiredViewAsType(source, R.id.rb_truck, "field 'rbTruck'", RadioButton.class);
		target.rbBus = Utils.findRequiredViewAsType(source, R.id.rb_bus, "field 'rbBus'", RadioButton.class);
		target.rbMoto = Utils.findRequiredViewAsType(source, R.id.rb_moto, "field 'rbMoto'", RadioButton.class);
		target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
		target.tabSubject = Utils.findRequiredViewAsType(source, R.id.tab_subject, "field 'tabSubject'", TabLayout.class);
		target.vpSubject = Utils.findRequiredViewAsType(source, R.id.vp_subject, "field 'vpSubject'", ViewPager2.class);
	}
	
	@Override
	public void unbind() {
		BankFragment target = this.target;
		// A second unbind throws, so each binding can be released only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		// Setting the fields to null lets the views be collected once the fragment's view is gone,
		// even while the fragment object lives on.
		target.titleBar = null;
		target.rbCar = null;
		target.rbTruck = null;
		target.rbBus = null;
		target.rbMoto = null;
		target.rgType = null;
		target.tabSubject = null;
		target.vpSubject = null;
	}
}
