package com.lib.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;
import com.lib.common.utils.HeaderUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Sets the content view from getLayoutId(), binds the views, fits the header of getHeaderView()
 * under the status bar, then calls initFields and initContent. Subscriptions handed to
 * addDisposable end with the activity.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();

    private final CompositeDisposable disposables = new CompositeDisposable();
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before binding, because ButterKnife looks up views in it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        View header = getHeaderView();
        if (header != null) {
            // The window lies under a see-through status bar, and the header keeps clear of it.
            StatusBarUtil.setColor(this, 0, 0);
            StatusBarUtil.setTransparent(this);
            HeaderUtils.fitStatusBar(this, header);
        }
        // Both hooks run after binding and the header fit, so views are ready. initFields always
        // comes first.
        initFields(savedInstanceState);
        initContent(savedInstanceState);
    }

    protected void initFields(@Nullable Bundle savedInstanceState) {
    }

    protected void initContent(@Nullable Bundle savedInstanceState) {
    }

    protected View getHeaderView() {
        return null;
    }

    protected boolean shouldShowAd() {
        return false;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed before the views are unbound, so their callbacks cannot reach
        // unbound views.
        disposables.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
