/*
 * Exposes the protocol configuration list from VpsManager to the UI. The constructor converts the
 * manager's protocolConfigs flow into LiveData once and keeps the injected manager in a public
 * field.
 */
package com.belrador.vpn.ui.protocol;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.belrador.vpn.manager.ProtocolConfig;
import com.belrador.vpn.manager.VpsManager;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.List;

import javax.inject.Inject;

@HiltViewModel
public final class SwitchProtocolViewModel extends ViewModel {
	public final VpsManager vpsManager;

	public final LiveData<List<ProtocolConfig>> protocolState;

	@Inject
	public SwitchProtocolViewModel(final VpsManager vpsManager) {
		super();
		this.vpsManager = vpsManager;
		this.protocolState = FlowLiveDataConversions.asLiveData(vpsManager.protocolConfigs);
	}
}
