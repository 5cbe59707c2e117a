/*
 * Holds one company's quote, with a list of QuoteListBean entries, each pairing a MainBean of
 * totals with the ItemKindListBean lines it covers. Every class here implements Serializable,
 * which Java serialization needs for each object it reaches, so the whole quote can be written out
 * as one graph. The lists it holds must also be of a serializable implementation, or writing the
 * object fails with NotSerializableException.
 */
package cn.evrorex.jdauto.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A company's quote; isloading is "1" once its prices are loaded, else the error message.
 */
public class GetQuotationBean implements Serializable {
    private String CODE;
    private String logoUrl;
    /**
     * enable defaults to false when not set, so a quote stays off until something sets it.
     */
    private boolean enable;
    private String isloading;
    /**
     * json is kept as a raw String beside the parsed quoteList; nothing here keeps the two in
     * step.
     */
    private String json;
    private List<QuoteListBean> quoteList;

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getIsloading() {
        return isloading;
    }

    public void setIsloading(String isloading) {
        this.isloading = isloading;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public List<QuoteListBean> getQuoteList() {
        return quoteList;
    }

    public void setQuoteList(List<QuoteListBean> quoteList) {
        this.quoteList = quoteList;
    }

    public static class QuoteListBean implements Serializable {
        /**
         * main and itemKindList are independent; either may be null when the data leaves it out.
         */
        private MainBean main;
        private List<ItemKindListBean> itemKindList;

        public MainBean getMain() {
            return main;
        }

        public void setMain(MainBean main) {
            this.main = main;
        }

        public List<ItemKindListBean> getItemKindList() {
            return itemKindList;
        }

        public void setItemKindList(List<ItemKindListBean> itemKindList) {
            this.itemKindList = itemKindList;
        }

        public static class MainBean implements Serializable {
            private String startDate;
            /**
             * The sums are Strings; parse them before adding, and handle null or non-numeric text.
             */
            private String sumPremium;
            private String sumPaytax;

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getSumPremium() {
                return sumPremium;
            }

            public void setSumPremium(String sumPremium) {
                this.sumPremium = sumPremium;
            }

            public String getSumPaytax() {
                return sumPaytax;
            }

            public void setSumPaytax(String sumPaytax) {
                this.sumPaytax = sumPaytax;
            }
        }

        /**
         * Has the same four fields as the ItemKindListBean in InsuranceDetailsOrderBean but is a
         * separate type, and only this one is Serializable.
         */
        public static class ItemKindListBean implements Serializable {
            private String kindCode;
            private String kindName;
            private String amount;
            private String premium;

            public String getKindCode() {
                return kindCode;
            }

            public void setKindCode(String kindCode) {
                this.kindCode = kindCode;
            }

            public String getKindName() {
                return kindName;
            }

            public void setKindName(String kindName) {
                this.kindName = kindName;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getPremium() {
                return premium;
            }

            public void setPremium(String premium) {
                this.premium = premium;
            }
        }
    }
}
