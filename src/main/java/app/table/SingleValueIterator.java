/*
 * Yields one given value exactly once through a raw Iterator, then reports that it is exhausted
 * and refuses removal.
 */
package app.table;

import java.util.Iterator;
import java.util.NoSuchElementException;

class SingleValueIterator implements Iterator {

    private boolean available;
    private final Object value;

    public SingleValueIterator(Object value) {
        this.value = value;
        available = true;
    }

    @Override
    public boolean hasNext() {
        return available;
    }

    @Override
    public Object next() {
        // A second call to next throws instead of repeating the value, and a null value is still
        // returned once.
        if (!available) throw new NoSuchElementException();
        available = false;
        return value;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
