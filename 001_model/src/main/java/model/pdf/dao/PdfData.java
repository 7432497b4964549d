package model.pdf.dao;

/** Base dos dados que preenchem um formulário impresso (PDF), como a ficha de adesão da CGD. */
public class PdfData {
}
