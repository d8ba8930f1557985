/*
 * Binds the item_server_page layout, whose root is a SwipeRefreshLayout containing an included
 * best-server view and a RecyclerView. bind finds the included view by id and passes it to
 * BestServerBinding.bind, so that part of the page is bound as a nested binding. A child missing
 * inside the included layout makes the nested bind throw before serverList is looked up. The root
 * and swipeRefresh fields refer to the same view object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vpnproxy.flyvpn.R;

public final class ServerPageBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout root;

  @NonNull
  public final BestServerBinding bestServer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView serverList;

  public ServerPageBinding(@NonNull SwipeRefreshLayout root, @NonNull BestServerBinding bestServer,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView serverList) {
    this.root = root;
    this.bestServer = bestServer;
    this.swipeRefresh = swipeRefresh;
    this.serverList = serverList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ServerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is the separate addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_server_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static ServerPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.best_server;
      View bestServer = ViewBindings.findChildViewById(rootView, id);
      if (bestServer == null) {
        break missingId;
      }
      // The nested bind throws on its own, and its messages name ids from layout_best_server
      // rather than from this layout.
      BestServerBinding binding_bestServer = BestServerBinding.bind(bestServer);

      // No lookup is needed because the root is the refresh layout; a root of another type fails
      // this cast before serverList is checked.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.serverList;
      RecyclerView serverList = ViewBindings.findChildViewById(rootView, id);
      if (serverList == null) {
        break missingId;
      }

      return new ServerPageBinding((SwipeRefreshLayout) rootView, binding_bestServer, swipeRefresh,
          serverList);
    }
    // Reached only when best_server or serverList is absent from this layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
