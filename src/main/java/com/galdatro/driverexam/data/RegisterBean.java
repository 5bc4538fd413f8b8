package com.galdatro.driverexam.data;

/**
 * Reply of a registration submit; no field is read.
 */
public class RegisterBean {
}
