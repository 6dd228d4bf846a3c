/*
 * Keeps the back, step, step-3 phone and laser images of the animated image layout in step with an
 * ICarooleImageViewModel whose state lives in seven LiveData values. setViewModel and any observed
 * LiveData change OR a bit into mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits under the lock, re-fetches and re-registers the affected LiveData, and applies scale
 * type, drawables, alpha, animation and visibility only in the blocks whose masks match. The image
 * type, animator and isAnimate values are always fetched and registered together, because the
 * laser animation adapter takes all three.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CarooleLayoutCarooleAnimatedImageBindingImpl extends CarooleLayoutCarooleAnimatedImageBinding  {

    /**
     * Both tables are left null, so mapBindings gets no included-layout table and no view-id
     * table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 image type, 0x2 animated image, 0x4 scale type, 0x8 animator, 0x10 isAnimate, 0x20
     * base image, 0x40 alpha, 0x80 the view model, 0x100 full refresh. The initial -1L is replaced
     * by invalidateAll in the constructor; the field is only touched under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills five slots: 0 root layout, 1 back, 2 step, 3 step-3 phone, 4 laser,
     * matching the casts in the private constructor.
     */
    public CarooleLayoutCarooleAnimatedImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CarooleLayoutCarooleAnimatedImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData slots, 0 to 6 in onFieldChange, and is independent of the
        // five views.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.carooleImageBack.setTag(null);
        this.carooleImageGlobal.setTag(null);
        this.carooleImageLaser.setTag(null);
        this.carooleImageStep.setTag(null);
        this.carooleImageStep3Phone.setTag(null);
        setRootTag(root);
        // Queues the first full pass from the constructor.
        invalidateAll();
    }

    /**
     * Leaves only 0x100 set; every mask in executeBindings contains it, so the next pass re-reads
     * all seven values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True between a change and the pass that clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only id 10; any other id returns false and changes nothing. A value that is not an
     * ICarooleImageViewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICarooleImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x80, which is also part of every mask, then notifies observers of id 10 and requests a
     * rebind, so the next pass re-reads every value from the new model.
     */
    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICarooleImageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Maps LiveData slots to handlers: 0 image type, 1 animated image, 2 scale type, 3 animator, 4
     * isAnimate, 5 base image, 6 alpha. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCarooleImageType((androidx.lifecycle.MutableLiveData<com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleStep>) object, fieldId);
            case 1 :
                return onChangeViewModelAnimatedImage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelScaleType((androidx.lifecycle.MutableLiveData<android.widget.ImageView.ScaleType>) object, fieldId);
            case 3 :
                return onChangeViewModelAnimator((androidx.lifecycle.MutableLiveData<android.animation.ValueAnimator>) object, fieldId);
            case 4 :
                return onChangeViewModelIsAnimate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelBaseImage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelAlpha((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks a change, by setting bit 0x1 and returning true. The six handlers below
     * follow the same rule, each with its own bit from 0x2 to 0x40.
     */
    private boolean onChangeViewModelCarooleImageType(androidx.lifecycle.MutableLiveData<com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleStep> ViewModelCarooleImageType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnimatedImage(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAnimatedImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScaleType(androidx.lifecycle.MutableLiveData<android.widget.ImageView.ScaleType> ViewModelScaleType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnimator(androidx.lifecycle.MutableLiveData<android.animation.ValueAnimator> ViewModelAnimator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAnimate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAnimate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBaseImage(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBaseImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlpha(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags inside the lock, so changes that arrive during the pass are
     * kept for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.ImageView.ScaleType viewModelScaleTypeGet = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICarooleImageViewModel viewModel = mViewModel;
        java.lang.Integer viewModelBaseImageGet = null;
        java.lang.Integer viewModelAnimatedImageGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelAnimatedImage = null;
        androidx.lifecycle.MutableLiveData<android.animation.ValueAnimator> viewModelAnimator = null;
        androidx.lifecycle.MutableLiveData<android.widget.ImageView.ScaleType> viewModelScaleType = null;
        androidx.lifecycle.MutableLiveData<com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleStep> viewModelCarooleImageType = null;
        com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleStep viewModelCarooleImageTypeGet = null;
        android.animation.ValueAnimator viewModelAnimatorGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAnimate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBaseImage = null;
        java.lang.Boolean viewModelIsAnimateGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelAlpha = null;
        java.lang.Float viewModelAlphaGetValue = null;
        float viewModelAlphaGet = 0.0f;

        // 0x1ff is all nine bits. An empty set skips every read, and each later mask test fails
        // too, so no view is touched.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x199 is 0x100, 0x80, 0x10, 0x8 and 0x1 combined, so a change to any of image type,
            // animator or isAnimate re-fetches and re-registers all three. Example: a change to
            // isAnimate alone gives 0x10, which passes here, but inside the block only the 0x190
            // test then reads a value.
            if ((dirtyFlags & 0x199L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.carooleImageType
                        viewModelCarooleImageType = viewModel.getCarooleImageType();
                        // read viewModel.animator
                        viewModelAnimator = viewModel.getAnimator();
                        // read viewModel.isAnimate
                        viewModelIsAnimate = viewModel.isAnimate();
                    }
                    // Registering slots 0, 3 and 4 keeps these LiveData observed, so their updates
                    // return through onFieldChange.
                    updateLiveDataRegistration(0, viewModelCarooleImageType);
                    updateLiveDataRegistration(3, viewModelAnimator);
                    updateLiveDataRegistration(4, viewModelIsAnimate);


                    // The narrower masks unwrap only the values whose own bit, or the model or
                    // refresh bit, is set.
                    if ((dirtyFlags & 0x181L) != 0) {

                            if (viewModelCarooleImageType != null) {
                                // read viewModel.carooleImageType.getValue()
                                viewModelCarooleImageTypeGet = viewModelCarooleImageType.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x188L) != 0) {

                            if (viewModelAnimator != null) {
                                // read viewModel.animator.getValue()
                                viewModelAnimatorGet = viewModelAnimator.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x190L) != 0) {

                            if (viewModelIsAnimate != null) {
                                // read viewModel.isAnimate.getValue()
                                viewModelIsAnimateGet = viewModelIsAnimate.getValue();
                            }
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.animatedImage
                        viewModelAnimatedImage = viewModel.getAnimatedImage();
                    }
                    updateLiveDataRegistration(1, viewModelAnimatedImage);


                    if (viewModelAnimatedImage != null) {
                        // read viewModel.animatedImage.getValue()
                        viewModelAnimatedImageGet = viewModelAnimatedImage.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scaleType
                        viewModelScaleType = viewModel.getScaleType();
                    }
                    updateLiveDataRegistration(2, viewModelScaleType);


                    if (viewModelScaleType != null) {
                        // read viewModel.scaleType.getValue()
                        viewModelScaleTypeGet = viewModelScaleType.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.baseImage
                        viewModelBaseImage = viewModel.getBaseImage();
                    }
                    updateLiveDataRegistration(5, viewModelBaseImage);


                    if (viewModelBaseImage != null) {
                        // read viewModel.baseImage.getValue()
                        viewModelBaseImageGet = viewModelBaseImage.getValue();
                    }
            }
            // 0x1c0 is refresh, model and alpha; alpha is unwrapped and unboxed only in this
            // block.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alpha
                        viewModelAlpha = viewModel.getAlpha();
                    }
                    updateLiveDataRegistration(6, viewModelAlpha);


                    if (viewModelAlpha != null) {
                        // read viewModel.alpha.getValue()
                        viewModelAlphaGetValue = viewModelAlpha.getValue();
                    }
                    // a missing alpha unboxes to 0
                    viewModelAlphaGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlphaGetValue);
            }
        }
        // The same scale type goes to all four images.
        if ((dirtyFlags & 0x184L) != 0) {

            this.carooleImageBack.setScaleType(viewModelScaleTypeGet);
            this.carooleImageLaser.setScaleType(viewModelScaleTypeGet);
            this.carooleImageStep.setScaleType(viewModelScaleTypeGet);
            this.carooleImageStep3Phone.setScaleType(viewModelScaleTypeGet);
        }
        // The laser drawable comes from animatedImage (bit 0x2); the step image's drawable comes
        // from baseImage (bit 0x20) further down.
        if ((dirtyFlags & 0x182L) != 0) {

            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.setDrawable(this.carooleImageLaser, viewModelAnimatedImageGet);
        }
        // Alpha is applied to the laser image only, and only when the build SDK level is 11 or
        // higher.
        if ((dirtyFlags & 0x1c0L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.carooleImageLaser.setAlpha(viewModelAlphaGet);
            }
        }
        if ((dirtyFlags & 0x199L) != 0) {

            // The animation adapter receives the three LiveData objects themselves rather than the
            // values unwrapped above.
            com.dorreto.rooleconnect.views.application.bindings.MainBindingsKt.animateCarooleLazer(this.carooleImageLaser, viewModelCarooleImageType, viewModelAnimator, viewModelIsAnimate);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.setDrawable(this.carooleImageStep, viewModelBaseImageGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Visibility of the step-3 phone image depends on the image type LiveData alone and is
            // refreshed on bit 0x1 or on the model or refresh bit.
            com.dorreto.rooleconnect.views.application.bindings.MainBindingsKt.isCarooleImageVisible(this.carooleImageStep3Phone, viewModelCarooleImageType);
        }
    }
}
