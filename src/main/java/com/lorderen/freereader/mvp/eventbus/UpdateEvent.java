/*
 * Event wrapping a list of strings; the getter returns the same list reference the constructor
 * received.
 */
package com.lorderen.freereader.mvp.eventbus;

import java.util.List;

public class UpdateEvent {

    private List<String> updateList;

    public UpdateEvent(List<String> updateList) {
        this.updateList = updateList;
    }

    public List<String> getUpdateList() {
        return updateList;
    }

}
