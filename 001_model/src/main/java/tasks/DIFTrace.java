package tasks;

import java.util.logging.Level;
import java.util.logging.Logger;

/** O trace de uma tarefa: mensagens para o log do portal; nível 0 sempre visível, níveis maiores como detalhe. */
public class DIFTrace {

	private static final Logger LOG = Logger.getLogger(DIFTrace.class.getName());

	public void doTrace(String message) {
		doTrace(message, 0);
	}

	public void doTrace(String message, int level) {
		LOG.log(level == 0 ? Level.INFO : Level.FINE, message);
	}
}
