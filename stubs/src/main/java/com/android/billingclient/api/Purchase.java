package com.android.billingclient.api;

/** Stand-in for the billing library's purchase record (the game reads nothing from it). */
public class Purchase {
}
