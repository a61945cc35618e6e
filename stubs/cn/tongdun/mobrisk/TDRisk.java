// Stand-in for the TongDun risk SDK (cn.tongdun.mobrisk), not served by any registry.
package cn.tongdun.mobrisk;

public class TDRisk {
}
