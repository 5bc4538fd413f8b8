/*
 * Concrete, memberless implementation of PayContract.Model; it makes no network calls.
 */
package com.galdatro.driverexam.ui.model;

import com.galdatro.driverexam.ui.contract.PayContract;

public class PayModel implements PayContract.Model {}
