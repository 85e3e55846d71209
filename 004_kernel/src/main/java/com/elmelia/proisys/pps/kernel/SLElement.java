/*
 * Links a component material to the parent material it belongs to, with amount as the quantity per
 * unit of that parent. Its demand is derived from its first customer each time input or output is
 * read. For that reason the input and output setters do nothing, and compute only prints debug
 * output and clears ACTIV.
 */
package com.elmelia.proisys.pps.kernel;

public class SLElement extends NEElement {
    public SLElement() {
        // The no-argument constructor leaves myOMat unset and marks both parent ids as -1.
        superarticle_id = -1;
        supermatidx = -1;
    }
    
    private double amount = 0;
    
    private int neposition = -1;
    
    private int superarticle_id;
    
    private int supermatidx;
    
    private Material myOMat;
    
    public SLElement(UModell model,Material mat,Material supermat,OrganisationsEinheit oe) {
        super(model,mat,oe);
        myOMat = supermat;
        // The parent's article id and matidx are copied into int fields here, so later changes on
        // the parent are not reflected.
        superarticle_id = myOMat.article_id();
        supermatidx = myOMat.matidx();
    }
    
    public double amount() {
        return amount;
    }
    
    public void compute() {
        if (ACTIV == true) {
            
            if (debug > 0) {
                System.out.println(
                "## tv: "+topvalue()+" MatSchl: "+myMat.matschl()
                        +" OESchl: "+myOE.oeschl()
                        +" Class: "+this.getClassname()
                        );
            }
            this.ACTIV = false;
        }
    }
    
    public void init() {
        super.init();
        amount = 0;
        // myOMat is kept, while the ids copied from it are reset to -1.
        neposition = -1;
        superarticle_id = -1;
        supermatidx = -1;
    }
    
    public void init(UModell model,Material mat,Material supermat,OrganisationsEinheit oe) {
        super.init(model,mat,oe);
        amount = 0;
        neposition = -1;
        myOMat = supermat;
        superarticle_id = myOMat.article_id();
        supermatidx = myOMat.matidx();
    }
    
    // demand is the first customer's output times the bill-of-materials amount
    public double input(int rPZA) {
        // Requires at least one customer, since elementAt(0) throws on an empty Customers list;
        // only the first customer counts even when there are more.
        NEElement cust = (NEElement) Customers.elementAt(0);
        return (cust.output(rPZA)*amount);
    }
    
    public double output(int rPZA) {
        NEElement cust = (NEElement) Customers.elementAt(0);
        // Gives the same value as input; for example, customer output 50 and amount 3 give 150,
        // and with amount still 0 both return 0.
        return (cust.output(rPZA)*amount);
    }
    
    public void setAmount(double value) {
        amount = value;
    }
    
    public void setInput(double value,int rPZA) {
        ;
    }
    
    public void setOutput(double value,int rPZA) {
        ;
    }
    
    public void setSuperarticle_id(int value) {
        superarticle_id = value;
    }
    
    public int superarticle_id() {
        return superarticle_id;
    }
    
    private String uarticleno() {
        if (myMat != null)
            return myMat.matschl();
        else
            return null;
    }
}
