package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface ComponentGroup {
    void setSelected2(boolean selected);

    ArrayList<Setting> getChildren();

    String getName2();

    /**
     * Pushes this group's values onto the other group: each of other's
     * settings with the same class and key receives mine's value.
     */
    default void copySettingsTo(ComponentGroup other) {
        Iterator mineIterator = this.getChildren().iterator();

        while(mineIterator.hasNext()) {
            Setting mine = (Setting)mineIterator.next();
            Iterator theirIterator = other.getChildren().iterator();

            while(theirIterator.hasNext()) {
                Setting theirs = (Setting)theirIterator.next();
                // The class and key must both match, so a same-key setting of a different type is
                // never overwritten.
                if(theirs.getClass() == mine.getClass() && theirs.getName().equals(mine.getName())) {
                    theirs.copyFrom(mine);
                }
            }
        }

    }

    /**
     * The settings of the object, as getChildren; the tools list them by this name.
     */
    default ArrayList getOptions() {
        return getChildren();
    }
}
