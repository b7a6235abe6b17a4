/*
 * Interface only: size, count, index, key, per-position values and times, a stamp, plus flag and
 * bounds setters.
 */
package unnamed;

public interface KeyedIndex {

    int size();

    void setFlag(boolean flag);

    int getIndex();

    int capacity();

    int getLimit();

    void setBounds(int start, int length, int velocity, int gravity);

    boolean isReady();

    int getCount();

    Object getKey();

    Object getValueAt(int index);

    long getTimeAt(int index);

    long getStamp();

}
