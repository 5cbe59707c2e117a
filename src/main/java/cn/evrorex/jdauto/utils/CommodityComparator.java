package cn.evrorex.jdauto.utils;

import cn.evrorex.jdauto.bean.CommodityBean;

import java.util.Comparator;

/**
 * Orders goods by total, largest first, so a coupon is matched against the dearest item first.
 */
public class CommodityComparator implements Comparator<CommodityBean> {

    @Override
    public int compare(CommodityBean o1, CommodityBean o2) {
        return Double.compare(o2.getTotal(), o1.getTotal());
    }
}
