/*
 * Adds no members, so it is a Voucher under a distinct type name.
 */
package com.braravia.asiamalls.model;

public class VoucherEmpty extends Voucher {
}
