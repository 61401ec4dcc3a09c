/*
 * Defines the home-screen channel menu entries and which of them each user has chosen to show. A
 * static table holds the built-in entries, keyed by each entry's index. It is filled once at class
 * load according to AppConfig.isHaiwenChannel(), and allList and defaultSelectedList read from it.
 * formatPermission filters a list against the app's AuthConfig, while save and selectedList store
 * and restore the chosen indices as JSON through ConfigLogger, under a key built from the current
 * user. Custom entries wrap a CustomMenu and take their index from it, and equality and hashing go
 * by that menu index.
 */
package com.eltenor.owner.bean.menu;

import com.eltenor.owner.App;
import com.eltenor.owner.R;
import com.eltenor.owner.auth.AuthConfig;
import com.eltenor.owner.auth.AuthConstant;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.architecture.media.ConfigLogger;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.platform.user.UserManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChannelMenu implements Serializable {


    /**
     * Menu index values. Each built-in entry is stored in data under the same number as its index,
     * which is what lets selectedList turn a saved index back into an entry. _More (-1) is used
     * only by moreItem.
     */
    public final static int _Visitor = 3;
    public final static int _WorkOrder = 5;
    public final static int _PropertyFee = 6;
    public final static int _Article = 7;
    public final static int _ContactProperty = 8;
    public final static int _Dtd = 9;
    public final static int _ParkingSpotCharge = 10;
    public final static int _ParkingFee = 11;
    public final static int _ValetParkingFee = 12;
    public final static int _FindCar = 13;
    public final static int _LockCar = 14;
    public final static int _TakeBrake = 15;
    public final static int _CarPool = 16;
    public final static int _FinancialService = 17;
    public final static int _CommunityLive = 18;
    public final static int _RemoteOpenDoor = 19;
    public final static int _Vote = 20;
    public final static int _Event = 21;
    public final static int _PassCode = 22;
    public final static int _MeterFee = 23;
    public final static int _PatrolExamine = 24;
    public final static int _HaiwenShop = 25;
    public final static int _XerenoMall = 4;
    public final static int _TakeStairs = 2;
    public final static int _OpenDoor = 1;
    public final static int _More = -1;




    /**
     * Built-in entries keyed by index. LinkedHashMap keeps insertion order, so allList returns
     * them in the order they are put below (24 comes after 9, not after 23), not in numeric order.
     * Each entry is a single shared instance handed out by every list method.
     */
    private static Map<Integer, ChannelMenu> data = new LinkedHashMap<>();

    static {

        // The channel is read only once, when the class loads, so the table does not follow later
        // changes to AppConfig. allList and defaultSelectedList, however, check it again on each
        // call.
        if (AppConfig.isHaiwenChannel()) {

            data.put(1, new ChannelMenu(_OpenDoor, "一键开门", R.mipmap.haiwen_ic_menu_opendoor, AuthConstant.OpenDoor, true));
            data.put(5, new ChannelMenu(_WorkOrder, "物业报修", R.mipmap.haiwen_ic_menu_workorder, AuthConstant.WorkOrder, true, "/App/ActivityWorkOrderEdit"));
            data.put(11, new ChannelMenu(_ParkingFee, "缴停车费", R.mipmap.haiwen_ic_menu_parking_fee, AuthConstant.ParkingFee, false, "/App/ActivityParkOnlineCar"));
            // This entry has no AuthConstant, so formatPermission keeps it whatever the AuthConfig
            // says.
            data.put(25, new ChannelMenu(_HaiwenShop, "示例商城", R.mipmap.haiwen_ic_menu_shop,null, false));
            data.put(8, new ChannelMenu(_ContactProperty, "联系物业", R.mipmap.haiwen_ic_menu_property_contact, AuthConstant.ContactProperty, true, "/App/ActivityPropertyContactList"));

        } else {
            data.put(1, new ChannelMenu(_OpenDoor, "一键开门", R.mipmap.ic_main_menu_opendoor_ble, AuthConstant.OpenDoor, true));
            data.put(2, new ChannelMenu(_TakeStairs, "乘坐电梯", R.mipmap.ic_main_menu_take, AuthConstant.TakeStairs, true));
            data.put(3, new ChannelMenu(_Visitor, "邀请访客", R.mipmap.ic_main_menu_visitor, AuthConstant.Visitor, true));
            data.put(5, new ChannelMenu(_WorkOrder, "物业报修", R.mipmap.ic_main_menu_workorder, AuthConstant.WorkOrder, true, "/App/ActivityWorkOrderEdit"));
            data.put(6, new ChannelMenu(_PropertyFee, "缴物业费", R.mipmap.ic_main_menu_prop_fee, AuthConstant.PropertyFee, true));
            data.put(7, new ChannelMenu(_Article, "物品放行", R.mipmap.ic_main_menu_article, AuthConstant.Article, true, "/App/ActivityArticleAdd2"));
            data.put(8, new ChannelMenu(_ContactProperty, "联系物业", R.mipmap.ic_main_menu_property_contact, AuthConstant.ContactProperty, true, "/App/ActivityPropertyContactList"));
            data.put(9, new ChannelMenu(_Dtd, "跑腿服务", R.mipmap.ic_main_menu_dtd, AuthConstant.Dtd, true, "/Dtd/ActivityMain"));
            data.put(24, new ChannelMenu(_PatrolExamine, "随手查", R.mipmap.ic_main_menu_patrol_examine, AuthConstant.PatrolExamine, true, "/App/ActivityPatrolExamine"));
            data.put(10, new ChannelMenu(_ParkingSpotCharge, "车位缴费", R.mipmap.ic_main_menu_parking_spot_charge, AuthConstant.ParkingSpotCharge, true));
            data.put(11, new ChannelMenu(_ParkingFee, "缴停车费", R.mipmap.ic_main_menu_parking_fee, AuthConstant.ParkingFee, false, "/App/ActivityParkOnlineCar"));
            data.put(14, new ChannelMenu(_LockCar, "车辆上锁", R.mipmap.ic_main_menu_car_lock, AuthConstant.LockCar, false, "/App/ActivityLockCarLock"));
            data.put(16, new ChannelMenu(_CarPool, "我的车位池", R.mipmap.ic_main_menu_car_pool, AuthConstant.CarPool, false, "/App/ActivityCarPoolList"));
            data.put(18, new ChannelMenu(_CommunityLive, "关爱直播", R.mipmap.ic_main_menu_monitoring, AuthConstant.CommunityLive, true, "/App/ActivityMonitoringList"));
            data.put(19, new ChannelMenu(_RemoteOpenDoor, "远程开门", R.mipmap.ic_main_menu_opendoor_remote, AuthConstant.RemoteOpenDoor, true, "/App/ActivityRemoteDoorRemoteOpenDoor"));
            data.put(20, new ChannelMenu(_Vote, "投票表决", R.mipmap.ic_main_menu_vote, AuthConstant.Vote, true, "/App/ActivityVoteList"));
            data.put(22, new ChannelMenu(_PassCode, "扫码开门", R.mipmap.ic_main_menu_opendoor_code, AuthConstant.PassCode, true));
            data.put(23, new ChannelMenu(_MeterFee, "水电预缴", R.mipmap.ic_main_menu_meter_fee, AuthConstant.MeterFee, true, "/App/ActivityMeterFeeMain"));
        }

    }

    public ChannelMenu() {
    }

    public static List<ChannelMenu> allList() {
        List<ChannelMenu> list = new ArrayList<>();

        // In this channel the five entries are picked by key, in the same order they were put into
        // data.
        if(AppConfig.isHaiwenChannel()){
            list.add(data.get(1));
            list.add(data.get(5));
            list.add(data.get(11));
            list.add(data.get(25));
            list.add(data.get(8));
        }else{
            for (Map.Entry<Integer, ChannelMenu> entry : data.entrySet()) {
                list.add(entry.getValue());
            }
        }


        return list;
    }

    /**
     * Used by selectedList when nothing is stored for the user. In the default channel it picks
     * keys 1, 2, 3, 5, 6, 7 and 9, leaving out contact property and every later entry.
     */
    public static List<ChannelMenu> defaultSelectedList() {
        List<ChannelMenu> list = new ArrayList<>();

        if(AppConfig.isHaiwenChannel()){
            list.add(data.get(1));
            list.add(data.get(5));
            list.add(data.get(11));
            list.add(data.get(25));
            list.add(data.get(8));
        }else {
            list.add(data.get(1));
            list.add(data.get(2));
            list.add(data.get(3));
            list.add(data.get(5));
            list.add(data.get(6));
            list.add(data.get(7));
            list.add(data.get(9));
        }


        return list;
    }

    /**
     * Returns a new list holding only the entries the current user may see, setting hasPermission
     * to true on each kept object itself. Because these are the shared table instances, the flag
     * persists. Entries that fail the check are dropped rather than marked false, and a flag set
     * earlier is never cleared here. Null or empty input gives a new empty list.
     */
    public static List<ChannelMenu> formatPermission(List<ChannelMenu> list) {
        if (null == list || list.isEmpty())
            return new ArrayList<>();
        List<ChannelMenu> menuList = new ArrayList<>();

        AuthConfig authConfig = App.getInstance().getAuthConfig();
        for (ChannelMenu menu : list) {
            // 填充权限
            if (authConfig == null) {
                menu.setHasPermission(true);
                menuList.add(menu);
                continue;
            }
            if (menu.getAuthConstant() == null) {
                menu.setHasPermission(true);
                menuList.add(menu);
                continue;
            }
            // For example, the default-channel vote entry stays only if
            // authConfig.hasPermission(AuthConstant.Vote) returns true.
            if (authConfig.hasPermission(menu.getAuthConstant())) {
                menu.setHasPermission(true);
                menuList.add(menu);
            }
        }
        return menuList;
    }

    /**
     * Prefix for the per-user, per-community storage key, "<ruid>_<punitId>". With no user, every
     * caller shares the same key.
     */
    private static String getUserIds() {
        User user = UserManager.getInstance().getUser();

        if (null != user)
            return user.getRuid() + "_" + user.getPunitId();

        return "";
    }

    /**
     * Builds a fresh entry on each call for the trailing "more" button. It has index -1 and no
     * AuthConstant or route, and it is marked permitted up front.
     */
    public static ChannelMenu moreItem() {
        ChannelMenu it = new ChannelMenu();
        it.setIndex(_More);
        it.setName("更多");
        if(AppConfig.isHaiwenChannel()){
            it.setIcon(R.mipmap.haiwen_ic_main_menu_more);
        }else{
            it.setIcon(R.mipmap.ic_main_menu_more);
        }

        it.setHasPermission(true);
        return it;
    }

    public static void save(List<Integer> list) {
        // The key is the user prefix plus "_channel_menu"; for example, ruid 12 and punitId 34
        // give "12_34_channel_menu".
        String key = String.format("%s_channel_menu", getUserIds());

        // A null list is stored as an empty JSON array rather than skipped.
        if (null == list)
            list = new ArrayList<>();

        String value = new Gson().toJson(list);
        ConfigLogger.put(key, value);
    }

    public static List<ChannelMenu> selectedList(List<ChannelMenu> userChannels) {
        String key = String.format("%s_channel_menu", getUserIds());

        // Reads the same key that save writes; the cast assumes the stored value is a String.
        String value = (String) ConfigLogger.get(key, "");

        // Nothing stored yet means the channel default applies.
        if (FormatUtils.isEmptyText(value))
            return defaultSelectedList();

        Gson gson = new Gson();
        Type type = new TypeToken<List<Integer>>() {
        }.getType();
        // Gson throws here if the stored text is not valid JSON.
        List<Integer> list = gson.fromJson(value, type);
        List<ChannelMenu> selectedList = new ArrayList<>();
        for (Integer i : list) {
            if (null == i)
                continue;

            // Built-in entries win: an index found in data is taken from there even if a custom
            // menu uses the same number.
            ChannelMenu item = data.get(i);
            if (null != item) {
                selectedList.add(item);
                continue;
            }

            // 自定义菜单
            if (null != userChannels && userChannels.size() > 0) {
                for (ChannelMenu mm : userChannels) {
                    if (mm.getMenuIndex() == i.intValue()) {
                        selectedList.add(mm);
                        break;
                    }
                }
            }
        }

        return selectedList;
    }

    @Override
    public boolean equals(Object obj) {

        // Two entries are equal when their menu indices match, whatever their names or icons. List
        // operations such as contains or remove therefore treat a custom entry and a built-in
        // entry with the same index as the same item.
        if (obj instanceof ChannelMenu) {
            ChannelMenu menu = (ChannelMenu) obj;
            if (getMenuIndex() != menu.getMenuIndex())
                return false;
            return true;
        }
        // An Integer also compares equal when it equals this entry's menu index.
        if (obj instanceof Integer) {
            int index = (int) obj;
            if (getMenuIndex() != index)
                return false;
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashes only the menu index, consistent with equals.
        return new Integer(getMenuIndex()).hashCode();
    }

    /**
     * 菜单 标识
     */
    private int index;

    /**
     * 菜单 名字
     */
    private String name;

    /**
     * 菜单 图标
     */
    private int icon;

    /**
     * 权限
     */
    private AuthConstant authConstant;

    /**
     * 是否需要判定房屋权限
     */
    private boolean houseAuth;

    /**
     * 是否有权限
     */
    private boolean hasPermission;

    /**
     * 跳转路由
     */
    private String activityRoute;

    /**
     * 自定义资源
     */
    private CustomMenu customMenu;

    public ChannelMenu(int index, String name, int icon, AuthConstant authConstant, boolean houseAuth) {
        this.index = index;
        this.name = name;
        this.icon = icon;
        this.authConstant = authConstant;
        this.houseAuth = houseAuth;
    }

    public ChannelMenu(int index, String name, int icon, AuthConstant authConstant, boolean houseAuth, String activityRoute) {
        this.index = index;
        this.name = name;
        this.icon = icon;
        this.authConstant = authConstant;
        this.houseAuth = houseAuth;
        this.activityRoute = activityRoute;
    }

    /**
     * A custom entry sets only customMenu: name, route and AuthConstant stay null, icon and index
     * stay 0, and getMenuIndex reads the index from the CustomMenu.
     */
    public ChannelMenu(CustomMenu customMenu) {
        this.customMenu = customMenu;
    }

    public boolean isCustomMenu() {
        return null != customMenu;
    }

    /**
     * Use this rather than getIndex for identity, because getIndex returns the raw field, which is
     * 0 for custom entries.
     */
    public int getMenuIndex() {
        if (!isCustomMenu())
            return index;

        return customMenu.getIndex();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public AuthConstant getAuthConstant() {
        return authConstant;
    }

    public void setAuthConstant(AuthConstant authConstant) {
        this.authConstant = authConstant;
    }

    public boolean isHouseAuth() {
        return houseAuth;
    }

    public void setHouseAuth(boolean houseAuth) {
        this.houseAuth = houseAuth;
    }

    /**
     * False until formatPermission or moreItem sets it.
     */
    public boolean isHasPermission() {
        return hasPermission;
    }

    public void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getActivityRoute() {
        return activityRoute;
    }

    public void setActivityRoute(String activityRoute) {
        this.activityRoute = activityRoute;
    }

    public CustomMenu getCustomMenu() {
        return customMenu;
    }

    public void setCustomMenu(CustomMenu customMenu) {
        this.customMenu = customMenu;
    }
}
