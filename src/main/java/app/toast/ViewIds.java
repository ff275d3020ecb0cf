/*
 * Holds view id constants as static final ints, each filled once in the static block. ToastHelper
 * reads toast_icon and toast_text from here to find the icon and text views in its inflated
 * layout.
 */
package app.toast;

import com.veltatra.sdahymnal.R;

/**
 * Declared final so it cannot be subclassed. With no constructor written, the language supplies a
 * public no-argument one, though every member is static.
 */
public final class ViewIds {

    /**
     * These are blank finals: the language requires each one to be assigned exactly once in the
     * static block, and the order there need not match the order of the declarations.
     */
    public static final int action_bar;
    public static final int action_bar_activity_content;
    public static final int action_bar_container;
    public static final int action_bar_root;
    public static final int action_bar_spinner;
    public static final int action_bar_subtitle;
    public static final int action_bar_title;
    public static final int action_container;
    public static final int action_context_bar;
    public static final int action_divider;
    public static final int action_image;
    public static final int action_menu_divider;
    public static final int action_menu_presenter;
    public static final int action_mode_bar;
    public static final int action_mode_bar_stub;
    public static final int action_mode_close_button;
    public static final int action_text;
    public static final int actions;
    public static final int activity_chooser_view_content;
    public static final int add;
    public static final int alertTitle;
    public static final int async;
    public static final int blocking;
    public static final int bottom;
    public static final int buttonPanel;
    public static final int checkbox;
    public static final int chronometer;
    public static final int content;
    public static final int contentPanel;
    public static final int custom;
    public static final int customPanel;
    public static final int decor_content_parent;
    public static final int default_activity_button;
    public static final int edit_query;
    public static final int end;
    public static final int expand_activities_button;
    public static final int expanded_menu;
    public static final int forever;

    public static final int group_divider;
    public static final int home;
    public static final int icon;
    public static final int icon_group;
    public static final int image;
    public static final int info;
    public static final int italic;
    public static final int left;
    public static final int line1;
    public static final int line3;
    public static final int listMode;
    public static final int list_item;
    public static final int message;
    public static final int multiply;
    public static final int none;
    public static final int normal;
    public static final int notification_background;
    public static final int notification_main_column;
    public static final int notification_main_column_container;
    public static final int parentPanel;
    public static final int progress_circular;
    public static final int progress_horizontal;
    public static final int radio;
    public static final int right;
    public static final int right_icon;
    public static final int right_side;
    public static final int screen;
    public static final int scrollIndicatorDown;
    public static final int scrollIndicatorUp;
    public static final int scrollView;
    public static final int search_badge;
    public static final int search_bar;
    public static final int search_button;
    public static final int search_close_btn;
    public static final int search_edit_frame;
    public static final int search_go_btn;
    public static final int search_mag_icon;
    public static final int search_plate;
    public static final int search_src_text;
    public static final int search_voice_btn;
    public static final int select_dialog_listview;
    public static final int shortcut;
    public static final int spacer;
    public static final int split_action_bar;
    public static final int src_atop;
    public static final int src_in;
    public static final int src_over;
    public static final int start;
    public static final int submenuarrow;
    public static final int submit_area;
    public static final int tabMode;
    public static final int tag_transition_group;
    public static final int tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners;
    public static final int text;
    public static final int text2;
    public static final int textSpacerNoButtons;
    public static final int textSpacerNoTitle;
    public static final int time;
    public static final int title;
    public static final int titleDividerNoCustom;
    public static final int title_template;
    /**
     * toast_icon and toast_text are the two ids ToastHelper.makeToast looks up; toast_root is also
     * set from R.id.
     */
    public static final int toast_icon;
    public static final int toast_root;
    public static final int toast_text;
    public static final int top;
    public static final int topPanel;
    public static final int uniform;
    public static final int up;
    public static final int wrap_content;

    static {
        // The values are assigned here rather than in the declarations, so none of these fields is
        // a compile-time constant. They cannot serve as switch case labels and are read from this
        // class at run time. Most are fixed literals; the three toast entries take their values
        // from the app's generated R class.
        action_container = 2131230736;
        action_bar_title = 2131230734;
        action_bar_subtitle = 2131230733;
        action_bar = 2131230728;
        action_bar_container = 2131230730;
        action_bar_root = 2131230731;
        action_bar_activity_content = 2131230729;
        action_bar_spinner = 2131230732;
        action_menu_divider = 2131230742;
        action_menu_presenter = 2131230743;
        action_mode_bar = 2131230744;
        action_mode_bar_stub = 2131230745;
        action_mode_close_button = 2131230746;
        activity_chooser_view_content = 2131230751;
        add = 2131230752;
        alertTitle = 2131230753;
        async = 2131230757;
        blocking = 2131230761;
        buttonPanel = 2131230771;
        checkbox = 2131230777;
        chronometer = 2131230778;
        content = 2131230783;
        contentPanel = 2131230784;
        custom = 2131230786;
        customPanel = 2131230787;
        decor_content_parent = 2131230788;
        default_activity_button = 2131230789;
        edit_query = 2131230800;
        expand_activities_button = 2131230807;
        expanded_menu = 2131230808;
        group_divider = 2131230819;
        home = 2131230821;
        icon = 2131230823;
        icon_group = 2131230824;
        image = 2131230826;
        info = 2131230828;
        italic = 2131230830;
        line1 = 2131230836;
        line3 = 2131230837;
        listMode = 2131230838;
        list_item = 2131230839;
        multiply = 2131230850;
        normal = 2131230860;
        radio = 2131230874;
        scrollIndicatorDown = 2131230883;
        scrollIndicatorUp = 2131230884;
        scrollView = 2131230885;
        search_badge = 2131230888;
        search_bar = 2131230889;
        search_button = 2131230890;
        search_close_btn = 2131230891;
        search_edit_frame = 2131230892;
        search_go_btn = 2131230893;
        search_mag_icon = 2131230894;
        search_plate = 2131230895;
        search_src_text = 2131230896;
        search_voice_btn = 2131230897;
        select_dialog_listview = 2131230899;
        shortcut = 2131230901;
        split_action_bar = 2131230911;
        src_atop = 2131230914;
        src_in = 2131230915;
        src_over = 2131230916;
        submenuarrow = 2131230921;
        submit_area = 2131230922;
        tabMode = 2131230923;
        tag_transition_group = 2131230924;
        tag_unhandled_key_event_manager = 2131230925;
        tag_unhandled_key_listeners = 2131230926;
        text = 2131230927;
        text2 = 2131230928;
        textSpacerNoButtons = 2131230929;
        textSpacerNoTitle = 2131230930;
        time = 2131230936;
        title = 2131230937;
        titleDividerNoCustom = 2131230938;
        title_template = 2131230939;
        // Taken from R.id, so it follows the app's resource build rather than a fixed number.
        toast_root = R.id.toast_root;
        topPanel = 2131230945;
        uniform = 2131230960;
        up = 2131230962;
        wrap_content = 2131230968;
        bottom = 2131230763;
        end = 2131230802;
        forever = 2131230815;
        left = 2131230835;
        none = 2131230859;
        progress_horizontal = 2131230873;
        right = 2131230875;
        progress_circular = 2131230872;
        start = 2131230918;
        top = 2131230944;
        // Both come from R.id; these are the lookups makeToast performs on the toast layout.
        toast_icon = R.id.toast_icon;
        toast_text = R.id.toast_text;
        action_context_bar = 2131230737;
        action_divider = 2131230738;
        action_image = 2131230741;
        action_text = 2131230749;
        actions = 2131230750;
        message = 2131230842;
        notification_background = 2131230861;
        notification_main_column = 2131230862;
        notification_main_column_container = 2131230863;
        parentPanel = 2131230868;
        right_icon = 2131230876;
        right_side = 2131230877;
        screen = 2131230881;
        spacer = 2131230910;
    }
}
