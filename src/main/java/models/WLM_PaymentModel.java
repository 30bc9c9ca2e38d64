/*
 * Plain holder for a single payment name string.
 */
package models;

public class WLM_PaymentModel {
    public String name;
}
