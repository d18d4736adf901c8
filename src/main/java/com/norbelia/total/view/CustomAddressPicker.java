/*
 * Shows a dialog of three linked NumberPicker wheels over the built-in province, city and county
 * tree, and reports the chosen triple to the listener. Each wheel's value is an index into the
 * list below it. A province change refills the city wheel, which in turn refills the county wheel,
 * and each refill resets to index 0, so the three indices always point into matching lists. show
 * must run before the pickers exist; pick works from names alone and needs no dialog.
 */
package com.norbelia.total.view;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import address.City;
import address.County;
import address.Province;
import picker.AddressPickedListener;

/**
 * 省 / 市 / 区 三级联动地址选择框。三列滚轮，切换省份或城市时下级列表随之刷新，
 * 点确定把选中的三项交给 {@link AddressPickedListener}。
 * 数据是内置的一小份真实行政区划（含直辖市的"市辖区"）。
 */
public class CustomAddressPicker {

    private final Activity activity;
    /**
     * Loaded once per instance. Its order is the wheel order, and getProvinces hands out this same
     * list.
     */
    private final List<Province> provinces;
    private AddressPickedListener onAddressPickedListener;
    /**
     * Null until show runs; pick dismisses it when it is set.
     */
    private AlertDialog dialog;

    private NumberPicker provincePicker;
    private NumberPicker cityPicker;
    private NumberPicker countyPicker;

    public CustomAddressPicker(Activity activity) {
        this.activity = activity;
        this.provinces = loadProvinces();
    }

    public void setOnAddressPickedListener(AddressPickedListener listener) {
        this.onAddressPickedListener = listener;
    }

    public List<Province> getProvinces() {
        return provinces;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public void show() {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        provincePicker = newPicker(content);
        cityPicker = newPicker(content);
        countyPicker = newPicker(content);

        fill(provincePicker, names(provinces));
        // Listeners go on before the first refresh. The chain runs province to cities to counties,
        // never the other way.
        provincePicker.setOnValueChangedListener((p, oldVal, newVal) -> refreshCities());
        cityPicker.setOnValueChangedListener((p, oldVal, newVal) -> refreshCounties());
        // Fills the city and county wheels for province 0 before the dialog appears, so every
        // wheel has a range.
        refreshCities();

        dialog = new AlertDialog.Builder(activity)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (onAddressPickedListener != null) {
                        // The three wheel values are list indices, and the refresh chain keeps
                        // each one inside its list's bounds.
                        Province province = provinces.get(provincePicker.getValue());
                        City city = province.getCityList().get(cityPicker.getValue());
                        County county = city.getCountyList().get(countyPicker.getValue());
                        onAddressPickedListener.onAddressPicked(province, city, county);
                    }
                })
                .create();
        dialog.show();
    }

    /** 直接按名称选中并回调，名称找不到时不回调。 */
    public boolean pick(String provinceName, String cityName, String countyName) {
        // Matches exact names from top to bottom and stops at the first full match. A missing or
        // misspelled level gives false with no callback.
        for (Province province : provinces) {
            if (!province.getName().equals(provinceName)) continue;
            for (City city : province.getCityList()) {
                if (!city.getName().equals(cityName)) continue;
                for (County county : city.getCountyList()) {
                    if (county.getName().equals(countyName)) {
                        if (onAddressPickedListener != null) {
                            onAddressPickedListener.onAddressPicked(province, city, county);
                        }
                        // Without a prior show there is no dialog, yet the callback above still
                        // fires.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private NumberPicker newPicker(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(activity);
        // Blocking descendants keeps the inner text field from taking focus, so the wheel only
        // scrolls. Turning wrap off stops it at the first and last entry.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        // Width 0 with weight 1 gives each of the three wheels an equal share of the row.
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private void refreshCities() {
        Province province = provinces.get(provincePicker.getValue());
        // Refilling resets the city index to 0, and refreshCounties then reads that new index.
        fill(cityPicker, names(province.getCityList()));
        refreshCounties();
    }

    private void refreshCounties() {
        Province province = provinces.get(provincePicker.getValue());
        City city = province.getCityList().get(cityPicker.getValue());
        fill(countyPicker, names(city.getCountyList()));
    }

    private static void fill(NumberPicker picker, String[] values) {
        // displayed values must be cleared before the range shrinks
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // Shrinking example: going from five entries to three, max drops from 4 to 2 and the value
        // returns to 0, so a stale index cannot outlast the list.
        picker.setValue(0);
    }

    private static String[] names(List<?> items) {
        String[] result = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            // Each label is the item's toString.
            result[i] = items.get(i).toString();
        }
        return result;
    }

    // ---- 内置行政区划数据（国家统计局区划代码） ----

    private static List<Province> loadProvinces() {
        // Insertion order sets the province wheel order; each province here holds one or two
        // cities.
        List<Province> list = new ArrayList<>();
        list.add(province("110000", "北京市",
                city("110100", "市辖区",
                        "110101", "东城区", "110102", "西城区", "110105", "朝阳区", "110108", "海淀区")));
        list.add(province("310000", "上海市",
                city("310100", "市辖区",
                        "310101", "黄浦区", "310104", "徐汇区", "310115", "浦东新区")));
        list.add(province("330000", "浙江省",
                city("330100", "杭州市",
                        "330102", "上城区", "330106", "西湖区", "330108", "滨江区"),
                city("330200", "宁波市",
                        "330203", "海曙区", "330212", "鄞州区")));
        list.add(province("440000", "广东省",
                city("440100", "广州市",
                        "440104", "越秀区", "440105", "海珠区", "440106", "天河区"),
                city("440300", "深圳市",
                        "440304", "福田区", "440305", "南山区", "440306", "宝安区")));
        list.add(province("510000", "四川省",
                city("510100", "成都市",
                        "510104", "锦江区", "510105", "青羊区", "510107", "武侯区")));
        return list;
    }

    private static Province province(String code, String name, City... cities) {
        Province province = new Province(code, name);
        for (City city : cities) {
            // Cities join in argument order, which becomes the city wheel order.
            province.getCityList().add(city);
        }
        return province;
    }

    private static City city(String code, String name, String... codeNamePairs) {
        City city = new City(code, name);
        // Arguments come as a code followed by a name. Six arguments give three counties, and an
        // odd last argument is ignored.
        for (int i = 0; i + 1 < codeNamePairs.length; i += 2) {
            city.getCountyList().add(new County(codeNamePairs[i], codeNamePairs[i + 1]));
        }
        return city;
    }
}
