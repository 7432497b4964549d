package examples;

import java.io.StringWriter;
import java.sql.Connection;
import java.sql.Statement;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import model.SigesNetDataUtil;

import pt.digitalis.dif.controller.security.managers.IIdentityManager;
import pt.digitalis.dif.ioc.DIFIoCRegistry;

import tasks.DIFBusinessLogic;
import tasks.DIFContext;
import tasks.DIFRequest;
import tasks.DIFSession;
import tasks.job.DIFJob;
import tasks.job.DIFJobPool;
import tasks.sigesadmin.MigracaoUtilizadores;

/**
 * Faz a parte do framework web: constrói o pedido e a sessão, corre o ciclo de vida de cada tarefa (init, validator,
 * run) e mostra o que ela deixou: o job de migração de utilizadores registado.
 */
public class TasksExample {

	/** O que o framework faz num pedido: o contexto, init(), validator() e run(), parando se init() falhar. */
	static DIFContext pedido(DIFBusinessLogic task, DIFRequest request, DIFSession session) {
		DIFContext context = new DIFContext(request, session);
		task.setContext(context);
		if (task.init()) {
			task.validator();
			task.run();
		}
		return context;
	}

	static String xml(DIFContext context) throws Exception {
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.INDENT, "yes");
		t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
		StringWriter out = new StringWriter();
		t.transform(new DOMSource(context.getXMLDocument()), new StreamResult(out));
		return out.toString();
	}

	public static void main(String[] args) throws Exception {
		if (System.getProperty("siges.url") == null)
			System.setProperty("siges.url", "jdbc:siges:SIGES");
		Connection conn = SigesNetDataUtil.getSigesConnection();
		Statement stat = conn.createStatement();
		stat.execute("insert into SIGES.T_INDIVIDUO (ID_INDIVIDUO, NM_COMPLETO, EMAIL) values (1, 'Rita Sousa', 'rita@ex.pt'),"
				+ " (2, 'Tiago Reis', 'tiago@ex.pt')");
		stat.execute("insert into CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_INDIVIDUO, ACESSO_WEB, USER_NETPA, USER_NETPA_PASS) "
				+ "values (10, 2025001, 1, 'S', 'rsousa', 'r1'), (10, 2025002, 2, 'S', 'treis', 't2')");
		conn.close();

		DIFRequest migracao = new DIFRequest();
		migracao.addAttribute("start", "1");
		migracao.addAttribute("TITULO_PROCESS", "Migração de utilizadores");
		migracao.addAttribute("DESC_PROCESS", "Alunos do SIGES para o directório do portal");
		pedido(new MigracaoUtilizadores(), migracao, new DIFSession());
		DIFJob job = DIFJobPool.getInstance().getJob("USER_MIGRATION");
		job.waitFor(10000);
		System.out.println("Job " + job.getKey() + " '" + job.getProperties().getTitle() + "': " + job.getState() + ", "
				+ job.getItemsDone() + " of " + job.getTotalItems() + " users; then service " + job.getResultService());
		IIdentityManager directorio = DIFIoCRegistry.getRegistry().getImplementation(IIdentityManager.class);
		System.out.println("Directory: rsousa = " + String.join(", ", directorio.getUser("rsousa")));
		System.out.println("Redirected to " + migracao.getRedirection());
		pedido(new MigracaoUtilizadores(), migracao, new DIFSession());
		System.out.println("Second start: still one job, " + DIFJobPool.getInstance().getJob("USER_MIGRATION").getState());
	}
}
