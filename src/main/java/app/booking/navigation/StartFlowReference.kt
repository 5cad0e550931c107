/*
 * Suspending function that hands the navigation params to the FlowStarter's start method and
 * returns its Boolean result to the caller unchanged.
 */
package app.booking.navigation

import app.flow.FlowStarter
import app.model.DomainNavigationParams

internal class StartFlowReference(
  receiver: FlowStarter
) : suspend (DomainNavigationParams) -> Boolean {
  private val receiver: FlowStarter
  init {
    this.receiver = receiver
  }

  public override suspend fun invoke(p0: DomainNavigationParams): Boolean {
    return receiver.start(p0)
  }
}
