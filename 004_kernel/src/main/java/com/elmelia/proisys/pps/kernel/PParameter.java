/*
 * Extends NEParameter with two per-period values: minmeng, which defaults to 0, and the scaling
 * factor quantl, which defaults to 1. Both init overloads first run the superclass init and then
 * restore these two defaults.
 */
package com.elmelia.proisys.pps.kernel;

public class PParameter extends NEParameter {
    private double minmeng = 0;
    private double quantl = 1;

    public PParameter() {
    }

    public PParameter(int the_article_id,int the_oe_id,int the_pza) {
        super(the_article_id,the_oe_id,the_pza);
    }

    public void init() {
        super.init();
        minmeng = 0;
        quantl = 1;
    }

    public void init(int the_article_id,int the_oe_id,int the_pza) {
        super.init(the_article_id,the_oe_id,the_pza);
        minmeng = 0;
        quantl = 1;
    }

    public double minmeng() {
        return minmeng;
    }

    public double quantl() {
        return quantl;
    }

    public void setMinmeng(double value) {
        minmeng = value;
    }

    public void setQuantl(double value) {
        quantl = value;
    }
}
