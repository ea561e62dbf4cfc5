/*
 * Stand-in replacement of the VerticalTabLayout library's ITabView, written from the app's callers:
 * only the tab description types that TabAdapter names. Icons and badges are never drawn.
 */
package q.rorbin.verticaltablayout.widget;

public interface ITabView {
    final class TabTitle {
        private final String mContent;

        private TabTitle(String content) {
            mContent = content;
        }

        public String getContent() {
            return mContent;
        }

        public static class Builder {
            private String mContent;

            public Builder setContent(String content) {
                mContent = content;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(mContent);
            }
        }
    }

    final class TabIcon {
    }

    final class TabBadge {
    }
}
