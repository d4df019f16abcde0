/*
 * Stand-in for VerticalTabLayout's ITabView (q.rorbin.verticaltablayout.widget.ITabView), written for
 * this app because the library is not available to the build. It holds the per-tab descriptions a
 * TabAdapter hands out. Only TabTitle (text, selected/normal colours, size in sp) is used by the
 * stand-in; TabBadge and TabIcon are bare types (the app's adapters return null for them).
 */
package q.rorbin.verticaltablayout.widget;

public interface ITabView {

    class TabBadge {
        private TabBadge() {
        }
    }

    class TabIcon {
        private TabIcon() {
        }
    }

    class TabTitle {
        private final String content;
        private final int colorSelected;
        private final int colorNormal;
        private final int titleTextSize;

        private TabTitle(Builder builder) {
            this.content = builder.content;
            this.colorSelected = builder.colorSelected;
            this.colorNormal = builder.colorNormal;
            this.titleTextSize = builder.titleTextSize;
        }

        public String getContent() {
            return content;
        }

        public int getColorSelected() {
            return colorSelected;
        }

        public int getColorNormal() {
            return colorNormal;
        }

        /** In sp. */
        public int getTitleTextSize() {
            return titleTextSize;
        }

        public static class Builder {
            private String content = "";
            private int colorSelected = 0xFFFF4081;
            private int colorNormal = 0xFF757575;
            private int titleTextSize = 16;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            /** In sp. */
            public Builder setTextSize(int sizeSp) {
                this.titleTextSize = sizeSp;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }
}
