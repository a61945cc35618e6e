/*
 * Extends java.util.Observable so that the registered observers can also be listed. Each add,
 * delete and clear is applied both to the superclass and to a private list, and getObservers
 * returns that list. notifyObservers marks the object changed before it delegates, so every call
 * reaches the observers without a separate setChanged call. Most methods time themselves and print
 * the elapsed milliseconds when the time exceeds a fixed threshold.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ObservableTracker extends Observable {
    // Own copy of the registered observers, exposed through getObservers()
    private final List<Observer> observers = new ArrayList<>();

    @Override
    public synchronized void addObserver(Observer observer) {
        long start = System.currentTimeMillis();
        super.addObserver(observer);
        if (observer == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718866L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        // The contains check keeps the private list free of duplicates, matching Observable's own
        // rule, so a single delete removes the observer from both places.
        if (!this.observers.contains(observer)) {
            this.observers.add(observer);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);
        // The observer is removed from the private list as well, so getObservers stops reporting
        // it.
        this.observers.remove(observer);
    }

    @Override
    public synchronized void deleteObservers() {
        long start = System.currentTimeMillis();
        super.deleteObservers();
        this.observers.clear();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public List<Observer> getObservers() {
        long start = System.currentTimeMillis();
        // The field itself is returned, not a copy, so a caller's edits change this list but not
        // the superclass's observers.
        List<Observer> list = this.observers;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return list;
    }

    @Override
    public void notifyObservers(Object arg) {
        long start = System.currentTimeMillis();
        // Observable.notifyObservers does nothing unless the changed flag is set, and the
        // superclass clears the flag again after notifying, so each notify needs this call.
        setChanged();
        super.notifyObservers(arg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
