/*
 * Concrete, memberless implementation of LocationContract.Model; it makes no network calls.
 */
package com.galdatro.driverexam.ui.model;

import com.galdatro.driverexam.ui.contract.LocationContract;

public class LocationModel implements LocationContract.Model {}
