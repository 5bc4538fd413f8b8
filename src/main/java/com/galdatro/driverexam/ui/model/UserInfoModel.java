/*
 * Concrete, memberless implementation of UserInfoContract.Model; it makes no network calls.
 */
package com.galdatro.driverexam.ui.model;

import com.galdatro.driverexam.ui.contract.UserInfoContract;

public class UserInfoModel implements UserInfoContract.Model {}
