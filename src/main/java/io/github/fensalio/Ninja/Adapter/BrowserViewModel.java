/*
 * Holds a website link as LiveData so that observers of getWebsiteLink see each value passed to
 * setWebsiteLink.
 */
package io.github.fensalio.Ninja.Adapter;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class BrowserViewModel extends AndroidViewModel {
    private MutableLiveData<String> websiteLink = new MutableLiveData<>();


    public BrowserViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<String> getWebsiteLink() {
        // The field starts initialised, so this branch only matters if it was ever left null.
        if (websiteLink == null) {
            websiteLink = new MutableLiveData<>();
        }
        return websiteLink;
    }

    public void setWebsiteLink(String link) {
        websiteLink.setValue(link);
    }

}
