package com.meldezo.gfclient.domain;

/**
 * An item offered in the booking's item picker: a shop's item as its item list answers it.
 */
public class OrderItem extends TenantItem {
	private static final long serialVersionUID = 1L;
}
