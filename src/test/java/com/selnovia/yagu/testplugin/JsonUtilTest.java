/*
 * Checks JsonUtil's conversions among maps, beans, JSON text and lists, and the bean parsers for
 * parcel and order JSON, on small samples. Across the asserts, numbers read into untyped or Double
 * slots come back as Double, and text that fails to parse gives null rather than an exception.
 */
package com.selnovia.yagu.testplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Robolectric gives JsonUtil the Android TextUtils and org.json it uses.
@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {

    @Test
    public void mapsBeansAndJsonConvert() {
        Map<String, Object> map = new HashMap<>();
        map.put("cpmc", "腭板1");
        map.put("cpsl", 1);
        // Numbers come back as Double.
        Map<String, Object> back = JsonUtil.parseJsonToMap(JsonUtil.parseMapToJson(map));
        assertEquals("腭板1", back.get("cpmc"));
        assertEquals(1.0, back.get("cpsl"));
        // The map reads into ProductBean too, and there as well the int 1 becomes Double 1.0.
        ProductBean bean = JsonUtil.parseMapToBean(map, ProductBean.class);
        assertEquals("腭板1", bean.getCpmc());
        assertEquals(Double.valueOf(1.0), bean.getCpsl());

        // Fields come out as cpmc then cpsl, with the number printed as 1.0; the Exclude variant
        // gives {} for this bean.
        assertEquals("{\"cpmc\":\"腭板1\",\"cpsl\":1.0}", JsonUtil.parseBeanToJson(bean));
        assertEquals("{}", JsonUtil.parseBeanToJsonAndExclude(bean));
        // cpsl holding text instead of a number makes the parse fail, answered with null.
        assertNull(JsonUtil.parseJsonToBean("{\"cpsl\":\"abc\"}", ProductBean.class));
    }

    @Test
    public void getFieldValueTellsEmptyMissingPresentAndBrokenApart() {
        // Four inputs, four results: empty text gives null, an absent field the empty string, a
        // present field its value, non-JSON text null.
        assertNull(JsonUtil.getFieldValue("", "cpmc"));
        assertEquals("", JsonUtil.getFieldValue("{\"cpsl\":1}", "cpmc"));
        assertEquals("腭板1", JsonUtil.getFieldValue("{\"cpmc\":\"腭板1\"}", "cpmc"));
        assertNull(JsonUtil.getFieldValue("cpmc: not json", "cpmc"));
    }

    @Test
    public void parcelResponseCarriesItsWaybillDetail() {
        String detail = "{\"siteName\":\"北京站\",\"road\":\"12\",\"isHideName\":\"1\"}";
        String response = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"parcel_mailno\":\"JD0001\","
                + "\"parcel_factoryid\":\"5\",\"parcel_custid\":12,\"parcel_expressjson\":"
                + new Gson().toJson(detail) + "}}";
        JDBackBean back = JDBackBean.objectFromData(response);
        assertEquals(200, back.getCode());
        assertEquals("JD0001", back.getData().getParcel_mailno());
        // The string "5" reads as int 5, while the number 12 for parcel_custid reads as the Double
        // 12.0.
        assertEquals(5, back.getData().getParcel_factoryid());
        assertEquals(12.0, back.getData().getParcel_custid());
        // The nested string is parsed in a second step into its own bean.
        JdDetailBean waybill = JdDetailBean.objectFromData(back.getData().getParcel_expressjson());
        assertEquals("北京站", waybill.getSiteName());
        assertEquals("12", waybill.getRoad());
    }

    @Test
    public void orderProductDetailReadsAsProductList() {
        String json = "{\"ordernumber\":\"D001\",\"orderassociation_factoryid\":3,"
                + "\"orderassociation_orderassociationproductdetailjson\":"
                + "\"[{\\\"cpmc\\\":\\\"腭板1\\\",\\\"cpsl\\\":1.0},{\\\"cpmc\\\":\\\"牙托\\\",\\\"cpsl\\\":2}]\"}";
        Order order = JsonUtil.parseJsonToBean(json, Order.class);
        assertEquals(3, order.getOrderassociation_factoryid());
        // The TypeToken carries List<ProductBean>, so the elements come back as ProductBean, and
        // cpsl 2 reads as Double 2.0.
        List<?> items = JsonUtil.parseJsonToList(order.getOrderassociation_orderassociationproductdetailjson(),
                new TypeToken<List<ProductBean>>() {
                }.getType());
        assertEquals(2, items.size());
        ProductBean second = (ProductBean) items.get(1);
        assertEquals("牙托", second.getCpmc());
        assertEquals(Double.valueOf(2.0), second.getCpsl());
    }
}
