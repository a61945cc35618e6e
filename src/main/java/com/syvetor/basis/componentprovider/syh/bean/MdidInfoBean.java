package com.syvetor.basis.componentprovider.syh.bean;

/**
 * Device ids from the MSA (mdid) SDK: OAID, VAID, AAID and the CDID.
 */
public class MdidInfoBean {
    /**
     * Plain holder: nothing here checks the ids, and any id never set stays null.
     */
    private String oaid;
    private String vaid;
    private String aaid;
    private String cdid;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getVaid() {
        return vaid;
    }

    public void setVaid(String vaid) {
        this.vaid = vaid;
    }

    public String getAaid() {
        return aaid;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }
}
