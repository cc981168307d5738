/*
 * Wraps a list of delivery companies, each with a name and a number kept as strings and only
 * readable.
 */
package com.jaldelio.app.entity.liveOrder;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class tggLogisticsCompanyListEntity extends BaseEntity {

    private List<tggLogisticsCompanyListEntity.CompanyInfo> list;

    public List<tggLogisticsCompanyListEntity.CompanyInfo> getList() {
        return list;
    }

    /**
     * The number is a string, so leading zeros or letters are kept exactly as received.
     */
    public static class CompanyInfo implements Serializable {

        private String companyName;
        private String companyNo;

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyNo() {
            return companyNo;
        }
    }
}
