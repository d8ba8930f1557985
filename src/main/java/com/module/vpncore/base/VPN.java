/*
 * Defines the contract that each VPN implementation meets, including its lifecycle calls, its type
 * and the rules it is given. It also holds the types shared with callers: the connection-state
 * enum, an immutable record of one connection attempt, and listener callbacks for traffic counters
 * and state changes. The lifecycle methods take a Kotlin Continuation, so Kotlin code calls them
 * as suspend functions.
 */
package com.module.vpncore.base;

import com.module.vpncore.VpnStatusService;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import model.VpnType;

import rule.Rule;

public interface VPN {

  /**
   * DISCONNECTING is the only state that is neither active nor disconnected under the checks
   * below.
   */
  enum VPNState {
    CONNECTED,
    CONNECTING,
    CONNECT_FAIL,
    DISCONNECTING,
    NOT_CONNECTED;

    public final boolean isActive() {
      return this == CONNECTED || this == CONNECTING;
    }

    public final boolean isConnected() {
      return this == CONNECTED;
    }

    /**
     * A failed connection counts as disconnected, so CONNECT_FAIL and NOT_CONNECTED are handled
     * alike wherever this check is used.
     */
    public final boolean isDisconnected() {
      return this == NOT_CONNECTED || this == CONNECT_FAIL;
    }
  }

  /**
   * Immutable record of one connection attempt, with value equality over all six fields.
   */
  final class ConnectionInfo {
    public final long time;
    public final boolean isUseUdp;
    public final VpnType type;
    public final String server;
    public final String port;
    public final boolean isSuccess;

    public ConnectionInfo(String server, String port, VpnType type, boolean isUseUdp, long time, boolean isSuccess) {
      this.server = server;
      this.port = port;
      this.type = type;
      this.isUseUdp = isUseUdp;
      this.time = time;
      this.isSuccess = isSuccess;
    }

    public boolean equals(Object o) {
      if(this == o) {
        return true;
      } else if(!(o instanceof ConnectionInfo)) {
        return false;
      } else {
        ConnectionInfo other = (ConnectionInfo)o;
        if(!Intrinsics.areEqual(this.server, other.server)) {
          return false;
        } else if(!Intrinsics.areEqual(this.port, other.port)) {
          return false;
        } else if(!Intrinsics.areEqual(this.type, other.type)) {
          return false;
        } else if(this.isUseUdp != other.isUseUdp) {
          return false;
        } else if(this.time != other.time) {
          return false;
        } else {
          return this.isSuccess == other.isSuccess;
        }
      }
    }

    public int hashCode() {
      // Each field is mixed in with multiplier 31, matching the fields that equals compares. Only
      // port goes through Objects.hashCode, which gives 0 for null.
      int result = this.server.hashCode() * 31;
      result = ((result + Objects.hashCode(this.port)) * 31 + this.type.hashCode()) * 31;
      result = (result + (this.isUseUdp ? 1 : 0)) * 31;
      // The long time is folded to an int by XORing its high and low 32 bits, for example 2^32 + 5
      // gives 1 ^ 5 = 4.
      result = (result + (int)(this.time ^ this.time >>> 32)) * 31;
      return result + (this.isSuccess ? 1 : 0);
    }

    public String toString() {
      return new StringBuilder("ConnectionInfo(server=").append(this.server).append(", port=").append(this.port).append(", type=").append(this.type).append(", isUseUdp=").append(this.isUseUdp).append(", time=").append(this.time).append(", isSuccess=").append(this.isSuccess).append(')').toString();
    }
  }

  interface TrafficListener {
    void onTrafficUpdated(long in, long inPerSec, long out, long outPerSec);
  }

  interface VPNStateListener {
    void onStateChanged(VPNState state);
  }

  boolean isRunning();

  /**
   * As with Kotlin suspend functions, the Object result may be the coroutine-suspended marker
   * rather than Unit.
   */
  Object connect(Continuation<? super Unit> continuation);

  Object start(VpnStatusService service, Continuation<? super Unit> continuation);

  Object stop(Continuation<? super Unit> continuation);

  void setRules(List<? extends Rule> rules);

  Object restart(Continuation<? super Unit> continuation);

  VpnType getType();
}
