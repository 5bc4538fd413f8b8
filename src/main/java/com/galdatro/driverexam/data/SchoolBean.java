package com.galdatro.driverexam.data;

/**
 * A driving school to register with.
 */
public class SchoolBean extends ItemBean {
}
