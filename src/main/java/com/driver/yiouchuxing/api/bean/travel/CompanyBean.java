package com.driver.yiouchuxing.api.bean.travel;

import java.io.Serializable;

/**
 * 运输公司
 */
public class CompanyBean implements Serializable {
    private int companyId;
    private String companyName;

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }
}
