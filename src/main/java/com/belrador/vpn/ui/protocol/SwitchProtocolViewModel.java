package com.belrador.vpn.ui.protocol;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.belrador.vpn.manager.VpsManager;

public final class SwitchProtocolViewModel extends ViewModel {
	public final VpsManager vpsManager;

	public final LiveData<Integer> protocolState;

	public SwitchProtocolViewModel(final VpsManager vpsManager) {
		super();
		this.vpsManager = vpsManager;
		// asLiveData collects the protocol flow only while the LiveData has active observers.
		this.protocolState = FlowLiveDataConversions.asLiveData(vpsManager.currentProtocol);
	}
}
