// Stand-in for lljjcoder citypicker's CityPickerView (not served): a small working replacement. A plain dialog of
// three lists, province → city → district, over CityData; choosing a district (a city, with onlyShowProvinceAndCity)
// calls onSelected, cancelling the dialog calls onCancel. The wheel settings (cyclic, visible items, pop
// background, confirm colour) mean nothing to lists and are only taken.
package com.lljjcoder.city_20170724;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

public class CityPickerView {
    private final Builder config;
    private OnCityItemClickListener listener;
    private ProvinceBean province;
    private CityBean city;
    private NameAdapter provinceAdapter;
    private NameAdapter cityAdapter;
    private NameAdapter districtAdapter;

    private CityPickerView(Builder config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The library shows a wheel popup that reports a choice only when its confirm button is
     * pressed. This dialog has just a cancel button, so a tap on the last list is the choice
     * itself. Pressing Back also cancels and reaches onCancel.
     */
    public void show() {
        final Context context = config.context;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        // 标题栏：取消 + 标题
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor(config.titleBackgroundColor));
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextSize(16);
        cancel.setTextColor(Color.parseColor(config.cancelTextColor));
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        bar.addView(cancel);
        TextView title = new TextView(context);
        title.setText(config.title);
        title.setTextSize(16);
        title.setTextColor(Color.parseColor(config.titleTextColor));
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        // 三列：省、市、区
        LinearLayout lists = new LinearLayout(context);
        root.addView(lists, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(240)));
        final List<ProvinceBean> provinces = CityData.provinces();
        province = provinces.get(Math.max(0, indexOf(provinces, config.province)));
        city = province.getCityList().get(Math.max(0, indexOf(province.getCityList(), config.city)));
        provinceAdapter = new NameAdapter(provinces, provinces.indexOf(province));
        cityAdapter = new NameAdapter(province.getCityList(), province.getCityList().indexOf(city));
        districtAdapter = new NameAdapter(city.getDistrictList(), indexOf(city.getDistrictList(), config.district));
        addList(lists, provinceAdapter, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // After a province tap the city is cleared and the district list emptied until a
                // city is tapped. The library's wheels instead move straight to the first city and
                // district.
                province = provinces.get(position);
                city = null;
                provinceAdapter.select(position);
                cityAdapter.setItems(province.getCityList());
                districtAdapter.setItems(new ArrayList<DistrictBean>());
            }
        });
        addList(lists, cityAdapter, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                city = province.getCityList().get(position);
                cityAdapter.select(position);
                if (config.onlyShowProvinceAndCity) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onSelected(province, city, null);
                    }
                    return;
                }
                districtAdapter.setItems(city.getDistrictList());
            }
        });
        if (!config.onlyShowProvinceAndCity) {
            addList(lists, districtAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    DistrictBean district = city.getDistrictList().get(position);
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onSelected(province, city, district);
                    }
                }
            });
        }

        dialog.setContentView(root);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void addList(LinearLayout lists, NameAdapter adapter, AdapterView.OnItemClickListener onClick) {
        ListView list = new ListView(config.context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(onClick);
        lists.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        if (adapter.selected > 0) {
            list.setSelection(adapter.selected);
        }
    }

    // 名字以此开头即算同一个（"常州市" 对 "常州"）
    private static int indexOf(List<?> items, String name) {
        for (int i = 0; name != null && i < items.size(); i++) {
            if (name.startsWith(nameOf(items.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    private static String nameOf(Object item) {
        if (item instanceof ProvinceBean) return ((ProvinceBean) item).getName();
        if (item instanceof CityBean) return ((CityBean) item).getName();
        return ((DistrictBean) item).getName();
    }

    private int dp(int value) {
        return (int) (value * config.context.getResources().getDisplayMetrics().density);
    }

    private class NameAdapter extends BaseAdapter {
        private List<?> items;
        private int selected;

        NameAdapter(List<?> items, int selected) {
            this.items = items;
            this.selected = selected;
        }

        void setItems(List<?> items) {
            this.items = items;
            this.selected = -1;
            notifyDataSetChanged();
        }

        void select(int position) {
            selected = position;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            tv.setText(nameOf(items.get(position)));
            tv.setTextSize(config.textSize);
            tv.setTextColor(config.textColor);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, dp(config.itemPadding), 0, dp(config.itemPadding));
            tv.setTypeface(null, position == selected ? Typeface.BOLD : Typeface.NORMAL);
            tv.setBackgroundColor(position == selected ? 0xFFEEEEEE : Color.TRANSPARENT);
            return tv;
        }
    }

    public interface OnCityItemClickListener {
        void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private int textColor = 0xFF585858;
        private String title = "选择地区";
        private String titleBackgroundColor = "#E9E9E9";
        private String titleTextColor = "#585858";
        private String cancelTextColor = "#000000";
        private String province;
        private String city;
        private String district;
        private int itemPadding = 5;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        public Builder titleTextColor(String color) {
            this.titleTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            return this;
        }

        public Builder backgroundPop(int color) {
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int itemPadding) {
            this.itemPadding = itemPadding;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean onlyShowProvinceAndCity) {
            this.onlyShowProvinceAndCity = onlyShowProvinceAndCity;
            return this;
        }

        public CityPickerView build() {
            return new CityPickerView(this);
        }
    }
}
