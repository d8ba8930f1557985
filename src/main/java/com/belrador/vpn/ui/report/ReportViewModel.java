/*
 * Holds the state a report screen observes. It exposes the selected server from VpsManager and the
 * VPN state from VpnStateManager, each converted from a flow into LiveData, plus a connected flag
 * from saved state.
 */
package com.belrador.vpn.ui.report;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.library.network.model.Server;
import com.module.vpncore.base.VPN;
import com.belrador.vpn.manager.VpsManager;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import state.VpnStateManager;

@HiltViewModel
public final class ReportViewModel extends ViewModel {
	public final LiveData<Server> server;

	public final LiveData<VPN.VPNState> vpnState;

	public final MutableLiveData<Boolean> connected;

	@Inject
	public ReportViewModel(final VpsManager vpsManager, SavedStateHandle savedStateHandle) {
		super();
		this.server = FlowLiveDataConversions.asLiveData(vpsManager.selectedServer);
		this.vpnState = FlowLiveDataConversions.asLiveData(VpnStateManager.INSTANCE.getStates());
		// This flag is stored under the isConnected key of SavedStateHandle, so its value survives
		// process recreation. It holds no value until that key is set.
		this.connected = savedStateHandle.getLiveData("isConnected");
	}
}
