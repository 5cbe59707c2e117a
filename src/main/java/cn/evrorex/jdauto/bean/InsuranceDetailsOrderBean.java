/*
 * Holds the reply as a tree of static nested beans: lists holds the prices, result and risks;
 * risks holds propList; each PropListBean holds main, carInfo, itemKindList and insuredList.
 * Reading a leaf means walking that chain, and any object or list on it is null when the data
 * leaves it out, so each step needs a null check. Primitive fields read 0 when missing instead.
 */
package cn.evrorex.jdauto.bean;

import java.util.List;

/**
 * Data of Ins/detail: one insurance order with its policies.
 */
public class InsuranceDetailsOrderBean {
    /**
     * getLists() is the first step of every read; it returns null when the data has no lists
     * object.
     */
    private ListsBean lists;

    public ListsBean getLists() {
        return lists;
    }

    public void setLists(ListsBean lists) {
        this.lists = lists;
    }

    public static class ListsBean {
        /**
         * price1 is an int while price2 and totalPrice are doubles, so price1 holds whole numbers
         * only; nothing here computes totalPrice from the other two, so it is read exactly as
         * given.
         */
        private int price1;
        private double price2;
        private double totalPrice;
        /**
         * result and risks are separate objects, and either may be null on its own.
         */
        private ResultBean result;
        private RisksBean risks;

        public int getPrice1() {
            return price1;
        }

        public void setPrice1(int price1) {
            this.price1 = price1;
        }

        public double getPrice2() {
            return price2;
        }

        public void setPrice2(double price2) {
            this.price2 = price2;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public RisksBean getRisks() {
            return risks;
        }

        public void setRisks(RisksBean risks) {
            this.risks = risks;
        }

        public static class ResultBean {
            /**
             * proposalNo and relationNo are Strings, so leading zeros are kept and they are
             * compared with equals.
             */
            private String proposalNo;
            private String relationNo;

            public String getProposalNo() {
                return proposalNo;
            }

            public void setProposalNo(String proposalNo) {
                this.proposalNo = proposalNo;
            }

            public String getRelationNo() {
                return relationNo;
            }

            public void setRelationNo(String relationNo) {
                this.relationNo = relationNo;
            }
        }

        public static class RisksBean {
            /**
             * The setter keeps the list passed in; callers must handle both null and empty before
             * indexing, since get(0) on an empty list throws IndexOutOfBoundsException.
             */
            private List<PropListBean> propList;

            public List<PropListBean> getPropList() {
                return propList;
            }

            public void setPropList(List<PropListBean> propList) {
                this.propList = propList;
            }

            /**
             * Each entry groups one policy's main data, car data, kind lines and insured people;
             * the four parts are independent and any of them can be null.
             */
            public static class PropListBean {
                private MainBean main;
                private CarInfoBean carInfo;
                private List<ItemKindListBean> itemKindList;
                /**
                 * A list, so one policy can hold several insured entries; it is null when the data
                 * omits it.
                 */
                private List<InsuredListBean> insuredList;

                public MainBean getMain() {
                    return main;
                }

                public void setMain(MainBean main) {
                    this.main = main;
                }

                public CarInfoBean getCarInfo() {
                    return carInfo;
                }

                public void setCarInfo(CarInfoBean carInfo) {
                    this.carInfo = carInfo;
                }

                public List<ItemKindListBean> getItemKindList() {
                    return itemKindList;
                }

                public void setItemKindList(List<ItemKindListBean> itemKindList) {
                    this.itemKindList = itemKindList;
                }

                public List<InsuredListBean> getInsuredList() {
                    return insuredList;
                }

                public void setInsuredList(List<InsuredListBean> insuredList) {
                    this.insuredList = insuredList;
                }

                /**
                 * Unlike the MainBean in GetQuotationBean it has riskCode and no sumPremium, and
                 * it is not Serializable.
                 */
                public static class MainBean {
                    private String riskCode;
                    private String startDate;
                    /**
                     * sumPaytax is text; parse it before combining it with the numeric price
                     * fields of ListsBean.
                     */
                    private String sumPaytax;

                    public String getRiskCode() {
                        return riskCode;
                    }

                    public void setRiskCode(String riskCode) {
                        this.riskCode = riskCode;
                    }

                    public String getStartDate() {
                        return startDate;
                    }

                    public void setStartDate(String startDate) {
                        this.startDate = startDate;
                    }

                    public String getSumPaytax() {
                        return sumPaytax;
                    }

                    public void setSumPaytax(String sumPaytax) {
                        this.sumPaytax = sumPaytax;
                    }
                }

                /**
                 * Every field of the car is a String, including enrollDate, so any date handling
                 * must parse it with whatever format the data uses.
                 */
                public static class CarInfoBean {
                    private String licenseNo;
                    private String frameNo;
                    private String engineNo;
                    private String brandName;
                    private String enrollDate;
                    private String carOwnerName;
                    private String credentialCode;
                    private String credentialNo;

                    public String getLicenseNo() {
                        return licenseNo;
                    }

                    public void setLicenseNo(String licenseNo) {
                        this.licenseNo = licenseNo;
                    }

                    public String getFrameNo() {
                        return frameNo;
                    }

                    public void setFrameNo(String frameNo) {
                        this.frameNo = frameNo;
                    }

                    public String getEngineNo() {
                        return engineNo;
                    }

                    public void setEngineNo(String engineNo) {
                        this.engineNo = engineNo;
                    }

                    public String getBrandName() {
                        return brandName;
                    }

                    public void setBrandName(String brandName) {
                        this.brandName = brandName;
                    }

                    public String getEnrollDate() {
                        return enrollDate;
                    }

                    public void setEnrollDate(String enrollDate) {
                        this.enrollDate = enrollDate;
                    }

                    public String getCarOwnerName() {
                        return carOwnerName;
                    }

                    public void setCarOwnerName(String carOwnerName) {
                        this.carOwnerName = carOwnerName;
                    }

                    public String getCredentialCode() {
                        return credentialCode;
                    }

                    public void setCredentialCode(String credentialCode) {
                        this.credentialCode = credentialCode;
                    }

                    public String getCredentialNo() {
                        return credentialNo;
                    }

                    public void setCredentialNo(String credentialNo) {
                        this.credentialNo = credentialNo;
                    }
                }

                /**
                 * Same four fields as the quote's item kind type; amount and premium are Strings
                 * that need parsing before summing, for example premiums "100.5" and "20" give
                 * 120.5 only after Double.parseDouble on each.
                 */
                public static class ItemKindListBean {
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

                /**
                 * One insured entry of the policy; flag is an int and reads 0 when missing.
                 */
                public static class InsuredListBean {
                    private int flag;
                    private String name;
                    /**
                     * idNo is a String, so a leading zero or a trailing letter is kept as given.
                     */
                    private String idNo;

                    public int getFlag() {
                        return flag;
                    }

                    public void setFlag(int flag) {
                        this.flag = flag;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getIdNo() {
                        return idNo;
                    }

                    public void setIdNo(String idNo) {
                        this.idNo = idNo;
                    }
                }
            }
        }
    }
}
