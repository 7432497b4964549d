package tasks;

import controller.exceptions.TaskException;

/**
 * Uma tarefa (business logic) que o framework web do portal corre para um pedido: entrega-lhe o contexto
 * (setContext) e chama init(), validator() e run(), por esta ordem, parando se init() devolver false ou validator()
 * lançar TaskException. Os passos base* são a parte comum que uma classe base de várias tarefas faz; cada tarefa
 * chama-os dos seus próprios passos.
 */
public abstract class DIFBusinessLogic {

	private DIFContext context;

	public DIFContext getContext() {
		return context;
	}

	public void setContext(DIFContext context) {
		this.context = context;
	}

	public boolean baseInit() {
		return true;
	}

	public void baseValidator() throws TaskException {
	}

	public boolean baseRun() {
		return true;
	}

	/** Lê os dados do pedido; false pára a tarefa. */
	public abstract boolean init();

	/** Valida os dados lidos. */
	public void validator() throws TaskException {
	}

	/** Faz o trabalho e põe a resposta no contexto. */
	public abstract boolean run();
}
