package com.belredex.allysian.data.entities;


/**
 * Written from its callers.
 */
public class ContactItem {

}
