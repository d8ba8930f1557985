package rule

/** An app whose traffic stays outside the VPN. */
class Rule(val packageName: String)
