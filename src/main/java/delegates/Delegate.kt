/*
 * Two marker interfaces with no members; DelegateSource is also a Delegate.
 */
package delegates

interface Delegate

interface DelegateSource : Delegate
