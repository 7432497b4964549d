/*
 * Runs two tasks the way the web framework would and prints what each left. pedido() wires a
 * DIFContext built from a request and session into the task and runs its lifecycle, and xml()
 * pretty-prints the context's XML document. main seeds a student with exam registrations and reads
 * them through ConsultaInscricoesEpocas. It then starts MigracaoUtilizadores, waits for the
 * USER_MIGRATION job, looks the user up in the identity manager, and starts the migration a second
 * time.
 */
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
import tasks.sienet.ConsultaInscricoesEpocas;
import tasks.sigesadmin.MigracaoUtilizadores;

/**
 * Faz a parte do framework web: constrói o pedido e a sessão, corre o ciclo de vida de cada tarefa (init, validator,
 * run) e mostra o que ela deixou: o documento XML das inscrições em épocas de um aluno e o job de migração de
 * utilizadores registado.
 */
public class TasksExample {

	/** O que o framework faz num pedido: o contexto, init(), validator() e run(), parando se init() falhar. */
	static DIFContext pedido(DIFBusinessLogic task, DIFRequest request, DIFSession session) {
		// The context is set before init(), so every lifecycle step sees the request and session.
		// run() follows validator() without checking any outcome of it.
		DIFContext context = new DIFContext(request, session);
		task.setContext(context);
		if (task.init()) {
			task.validator();
			task.run();
		}
		return context;
	}

	static String xml(DIFContext context) throws Exception {
		// An identity transform serialises the DOM as it is. The indent-amount key is the Xalan
		// output property, which the JDK's built-in transformer also reads, giving two-space
		// indentation.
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
		// Two students of course 10 with web access and the portal logins rsousa and treis; the
		// directory lookup further down uses rsousa.
		stat.execute("insert into SIGES.T_INDIVIDUO (ID_INDIVIDUO, NM_COMPLETO, EMAIL) values (1, 'Rita Sousa', 'rita@ex.pt'),"
				+ " (2, 'Tiago Reis', 'tiago@ex.pt')");
		stat.execute("insert into CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_INDIVIDUO, ACESSO_WEB, USER_NETPA, USER_NETPA_PASS) "
				+ "values (10, 2025001, 1, 'S', 'rsousa', 'r1'), (10, 2025002, 2, 'S', 'treis', 't2')");
		// Status 2 is the pending one and 1 the validated one, as the registrations below use
		// them. The lective period is open from 30 days before now until 30 days after.
		stat.execute("insert into WEB_SIE.T_TBSTATUS_EXAME (CD_STA_INSC_EXAM, DS_STA_INSC_EXAM, CD_TIPO) values "
				+ "(2, 'Pendente', 'P'), (1, 'Validada', 'V')");
		stat.execute("insert into CSE.T_TBPERIODOLECTIVO (CD_LECTIVO, CD_DURACAO, DT_INICIO, DT_FIM, CD_PUBLICO, "
				+ "CD_INSCRICAO) values ('202526', 'S1', sysdate - 30, sysdate + 30, 'S', 'S')");
		stat.execute("insert into SIGES.T_TBPERIODOS (CD_PERIODO, DS_PERIODO) values ('S1', '1º Semestre')");
		stat.execute("insert into CSE.T_TBEPOAVA (CD_GRU_AVA, CD_AVALIA, DS_AVALIA, CD_PUBLICA) values (2, 1, 'Recurso', 'S')");
		stat.execute("insert into CSE.T_TBDISCIP (CD_DISCIP, DS_DISCIP) values (601, 'Contabilidade'), (602, 'Estatística')");
		stat.execute("insert into CSE.T_INSCRI (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_DISCIP) values ('202526', 10, 2025001, 601)");
		stat.execute("insert into CSE.T_TBSTAEPO (CD_STA_EPO, DS_STA_EPO) values (1, 'Inscrito')");
		stat.execute("insert into CSE.T_TBMOTIVOS_COINCIDE values (1, 'Coincide com outro exame do aluno', 'S', 'N')");
		// Student 2025001 is enrolled in 601 and has two registrations for CD_GRU_AVA 2 and
		// CD_AVALIA 1, the 'Recurso' row above: 601 is pending from today and 602 was validated
		// five days ago. Only 602 also gets an assessment row, dated ten days ahead, with
		// coincidence reason 1 from the table above.
		String inscri = "insert into WEB_SIE.T_INSCRI_EXAMES_DISCIP (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_DISCIP, CD_DURACAO, "
				+ "CD_GRU_AVA, CD_AVALIA, DT_INSCRICAO, CD_STA_INSC_EXAM, CD_LECT_INSC, CD_DUR_INSC) values ";
		stat.execute(inscri + "('202526', 10, 2025001, 601, 'S1', 2, 1, sysdate, 2, '202526', 'S1')");
		stat.execute(inscri + "('202526', 10, 2025001, 602, 'S1', 2, 1, sysdate - 5, 1, '202526', 'S1')");
		stat.execute("insert into CSE.V_VWAVALUNO (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_DISCIP, CD_DURACAO, CD_GRU_AVA, "
				+ "CD_AVALIA, CD_STA_EPO, DT_AVALIA, ID_MOTIVO_COINCIDE) values ('202526', 10, 2025001, 602, 'S1', 2, 1, 1, "
				+ "sysdate + 10, '1')");
		conn.close();

		// The student and course go in as request attributes, as a browser request would carry
		// them.
		DIFRequest consulta = new DIFRequest();
		consulta.addAttribute("cd_aluno", "2025001");
		consulta.addAttribute("cd_curso", "10");
		System.out.println(xml(pedido(new ConsultaInscricoesEpocas(), consulta, new DIFSession())));

		DIFRequest migracao = new DIFRequest();
		migracao.addAttribute("start", "1");
		migracao.addAttribute("TITULO_PROCESS", "Migração de utilizadores");
		migracao.addAttribute("DESC_PROCESS", "Alunos do SIGES para o directório do portal");
		pedido(new MigracaoUtilizadores(), migracao, new DIFSession());
		// The job is looked up in the shared pool by its key. waitFor(10000) bounds the wait
		// before the state and item counts are read.
		DIFJob job = DIFJobPool.getInstance().getJob("USER_MIGRATION");
		job.waitFor(10000);
		System.out.println("Job " + job.getKey() + " '" + job.getProperties().getTitle() + "': " + job.getState() + ", "
				+ job.getItemsDone() + " of " + job.getTotalItems() + " users; then service " + job.getResultService());
		IIdentityManager directorio = DIFIoCRegistry.getRegistry().getImplementation(IIdentityManager.class);
		System.out.println("Directory: rsousa = " + String.join(", ", directorio.getUser("rsousa")));
		System.out.println("Redirected to " + migracao.getRedirection());
		// The same request starts the migration again; the lookup by the same key then prints the
		// state of the job the pool holds.
		pedido(new MigracaoUtilizadores(), migracao, new DIFSession());
		System.out.println("Second start: still one job, " + DIFJobPool.getInstance().getJob("USER_MIGRATION").getState());
	}
}
