/*
 * A list of strings with value equality and an ordering in which longer lists come first and lists
 * of equal length compare element by element.
 */
package unnamed;

import java.util.ArrayList;

public final class StringList extends ArrayList<String> implements Comparable
{
    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof StringList))
        {
            return false;
        }

        StringList other = (StringList) o;

        if (size() == other.size())
        {
            for (int i = 0; i < size(); i++)
            {
                if (!get(i).equals(other.get(i)))
                {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public int compareElements(StringList other)
    {
        if (size() == other.size())
        {
            for (int i = 0; i < size(); i++)
            {
                String _this = get(i);
                String _other = other.get(i);

                if (!_this.equals(_other))
                {
                    // The first differing pair decides by String.compareTo, so ["a","b"] sorts
                    // before ["a","c"].
                    return _this.compareTo(_other);
                }
            }
            return 0;
        }
        // The size difference puts longer lists first: this list of size 3 against one of size 2
        // gives -1.
        return other.size() - size();
    }


    @Override
    public int compareTo(Object objB)
    {
        // Throws ClassCastException for anything that is not a StringList.
        return compareElements((StringList) objB);
    }
}
