/*
 * Declares the service-scoped component, built on AppComponent plus ServiceModule, that fills the
 * @Inject members of DownloadService, UpdateBookServer and SyncService, with one method per class.
 */
package com.lorderen.freereader.di.component;

import com.lorderen.freereader.di.module.ServiceModule;
import com.lorderen.freereader.di.scope.ServiceScope;
import com.lorderen.freereader.reading.utils.DownloadService;
import com.lorderen.freereader.reading.utils.UpdateBookServer;
import com.lorderen.freereader.utils.SyncService;

import dagger.Component;

@ServiceScope
@Component(dependencies = {AppComponent.class}, modules = {ServiceModule.class})
public interface ServiceComponent {

    void injectDownloadService(DownloadService network);

    void injectUpdateBookServer(UpdateBookServer server);

    void injectSyncService(SyncService sevice);
}
