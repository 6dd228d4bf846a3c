package com.dorreto.rooleconnect.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService;
import com.dorreto.rooleconnect.common.utils.IoC;
import com.dorreto.rooleconnect.common.utils.Service;
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel;

import kotlin.jvm.JvmClassMappingKt;

/**
 * Base of the app's view models: the session, navigation, tag and popup services, and the tagging,
 * back and close-popup actions the screens share.
 * <p>
 * Built with the four services (injected view models), or with no arguments: then they are taken
 * from the IoC container. Declared in Java so that the services are plain fields,
 * which closures read from outside and which the no-argument subclasses may shadow with their own
 * service properties.
 */
public class BaseAppViewModel extends BaseViewModel implements IBaseAppViewModel {
    /**
     * These are set once, in the constructor. With the no-argument constructor, a field is null
     * when the container has no such service, and the action that uses it then throws
     * NullPointerException.
     */
    public final ISessionService sessionService;
    public final INavigationService navigationService;
    public final ITagService tagService;
    public final INavigationPopupService navigationPopupService;

    public BaseAppViewModel(
            ISessionService sessionService,
            INavigationService navigationService,
            ITagService tagService,
            INavigationPopupService navigationPopupService
    ) {
        this.sessionService = sessionService;
        this.navigationService = navigationService;
        this.tagService = tagService;
        this.navigationPopupService = navigationPopupService;
    }

    /**
     * Each service is looked up on its own, so a missing one leaves only its field null and does
     * not stop the view model being built.
     */
    public BaseAppViewModel() {
        this(lookUp(ISessionService.class), lookUp(INavigationService.class), lookUp(ITagService.class),
                lookUp(INavigationPopupService.class));
    }

    /**
     * The service registered in the IoC container under type, or null when none is.
     */
    @Nullable
    private static <T> T lookUp(Class<T> type) {
        // The container keys services by a name and a Kotlin class, so the Java class is turned
        // into its KClass first.
        Service key = new Service("", JvmClassMappingKt.getKotlinClass(type));
        // The check runs first, so a type that is not registered yields null before get is ever
        // called.
        return IoC.INSTANCE.ckeckContains(key) ? IoC.INSTANCE.<T>get(key) : null;
    }

    /**
     * Java cannot use the interface's default argument, so this overload passes null params.
     * tagAction below does the same.
     */
    public void tagView(int stringKey) {
        tagView(stringKey, null);
    }

    @Override
    public void tagView(int stringKey, @Nullable Bundle params) {
        tagService.tagView(stringKey, params);
    }

    public void tagAction(int stringKey) {
        tagAction(stringKey, null);
    }

    @Override
    public void tagAction(int stringKey, @Nullable Bundle params) {
        tagService.tagAction(stringKey, params);
    }

    @Override
    public void back() {
        navigationService.back();
    }

    /**
     * Closes the popup (bottom sheet) open on top of the screen.
     */
    public void closePopup() {
        // This throws NullPointerException if the view model was built without a popup service.
        navigationPopupService.closeOpenedDialog();
    }
}
