/*
 * Stand-in for VerticalTabLayout's TabView (q.rorbin.verticaltablayout.widget.TabView), written for
 * this app because the library is not available to the build. One tab of the stand-in
 * VerticalTabLayout: a centred title drawn in the title's selected or normal colour.
 */
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TabView extends FrameLayout implements ITabView {

    private final TextView titleView;
    private ITabView.TabTitle title;
    private boolean checked;

    public TabView(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        int padding = Math.round(10 * getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public TabView setTitle(ITabView.TabTitle title) {
        this.title = title;
        titleView.setText(title == null ? "" : title.getContent());
        if (title != null) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, title.getTitleTextSize());
        }
        refresh();
        return this;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
        refresh();
    }

    private void refresh() {
        if (title != null) {
            titleView.setTextColor(checked ? title.getColorSelected() : title.getColorNormal());
        }
    }
}
